// Stand-in for Minecraft's Attribute (not the real class): an entity attribute with its default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;
    private boolean syncable;
    private Sentiment sentiment = Sentiment.POSITIVE;

    protected Attribute(String descriptionId, double defaultValue) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; }
    public double getDefaultValue() { return defaultValue; }
    public boolean isClientSyncable() { return syncable; }
    public Attribute setSyncable(boolean syncable) { this.syncable = syncable; return this; }
    public Attribute setSentiment(Sentiment sentiment) { this.sentiment = sentiment; return this; }
    public Sentiment getSentiment() { return sentiment; }
    public double sanitizeValue(double value) { return value; }
    public String getDescriptionId() { return descriptionId; }

    public enum Sentiment { POSITIVE, NEUTRAL, NEGATIVE }
}
