/*
 * Abstract action that subclasses apply to a player and a parrot, recording its construction time
 * in epoch milliseconds.
 */
package me.creeper.www.postpigeon.pigeon;

import org.bukkit.entity.Parrot;
import org.bukkit.entity.Player;

public abstract class PigeonAction {

    /**
     * Fixed when the object is built, because it is private and final, so subclasses cannot change
     * it.
     */
    private final long creationTime = System.currentTimeMillis();

    public abstract void execute(Player p, Parrot e);

    /**
     * Returns the creation time of the action
     */
    public long getCreationTime() {
        return creationTime;
    }

}
