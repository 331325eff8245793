// Stand-in for Minecraft's FoodData (not the real class): food level, saturation and exhaustion with the game's tick rules.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;
    private int lastFoodLevel = 20;

    private void add(int food, float saturation) {
        foodLevel = Math.max(0, Math.min(food + foodLevel, 20));
        saturationLevel = Math.max(0.0F, Math.min(saturation + saturationLevel, (float) foodLevel));
    }
    public void eat(int nutrition, float saturationModifier) { add(nutrition, nutrition * saturationModifier * 2.0F); }
    public void eat(FoodProperties food) { add(food.nutrition(), food.saturation()); }

    public void tick(Player player) {
        lastFoodLevel = foodLevel;
        // Vanilla skips this food drop on peaceful; the stub never does.
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        boolean hurt = player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth();
        // Vanilla also needs the naturalRegeneration game rule here; the stub ignores it.
        if (saturationLevel > 0.0F && hurt && foodLevel >= 20) {
            if (++tickTimer >= 10) { float f = Math.min(saturationLevel, 6.0F); player.heal(f / 6.0F); addExhaustion(f); tickTimer = 0; }
        } else if (foodLevel >= 18 && hurt) {
            if (++tickTimer >= 80) { player.heal(1.0F); addExhaustion(6.0F); tickTimer = 0; }
        } else if (foodLevel <= 0) {
            // Vanilla starves only above 10 health, on hard, or above 1 on normal; the stub does
            // so at any difficulty above 1.
            if (++tickTimer >= 80) { if (player.getHealth() > 1.0F) player.hurt(player.damageSources().starve(), 1.0F); tickTimer = 0; }
        } else tickTimer = 0;
    }

    public int getFoodLevel() { return foodLevel; }
    public boolean needsFood() { return foodLevel < 20; }
    public void addExhaustion(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }
    public float getSaturationLevel() { return saturationLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }

    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("foodLevel")) {
            foodLevel = tag.getInt("foodLevel"); tickTimer = tag.getInt("foodTickTimer");
            saturationLevel = tag.getFloat("foodSaturationLevel"); exhaustionLevel = tag.getFloat("foodExhaustionLevel");
        }
    }
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("foodLevel", foodLevel); tag.putInt("foodTickTimer", tickTimer);
        tag.putFloat("foodSaturationLevel", saturationLevel); tag.putFloat("foodExhaustionLevel", exhaustionLevel);
    }
}
