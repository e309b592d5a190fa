// Stand-in for Waystones' event; Pre is its own context.
package net.blay09.mods.waystones.api.event;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;
public abstract class WaystoneTeleportEvent extends Event {
    public static class Pre extends WaystoneTeleportEvent implements ICancellableEvent {
        final Entity entity;
        public Pre(Entity entity) { this.entity = entity; }
        /**
         * Returns itself, where Waystones returns a separate context.
         */
        public Pre getContext() { return this; }
        public Entity getEntity() { return entity; }
    }
}
