// Stand-in for Minecraft's Pack (not the real class): a resource or data pack's id, title and source.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

public class Pack {
    private final String id;
    private final Component title, description;
    private final PackSource source;
    private final boolean required, hidden;

    public Pack(String id, Component title, Component description, PackSource source, boolean required, boolean hidden) {
        this.id = id; this.title = title; this.description = description; this.source = source; this.required = required; this.hidden = hidden;
    }

    public String getId() { return id; }
    public Component getTitle() { return title; }
    public Component getDescription() { return description; }
    public PackSource getPackSource() { return source; }
    public boolean isHidden() { return hidden; }
}
