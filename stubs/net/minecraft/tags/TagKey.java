// Stand-in for Minecraft's TagKey: a tag, known by identity.
package net.minecraft.tags;

public class TagKey<T> {}
