// Stand-in for a Minecraft entity.
package net.minecraft.world.entity;
public record Entity(Object bukkitEntity) { public Object getBukkitEntity() { return bukkitEntity; } }
