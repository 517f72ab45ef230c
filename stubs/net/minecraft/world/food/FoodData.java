// Stand-in for Minecraft's FoodData (Mojang and Forge names): food level and saturation.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5;

    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2, foodLevel);
    }

    public void eat(int food, float saturationModifier) { m_38707_(food, saturationModifier); }
}
