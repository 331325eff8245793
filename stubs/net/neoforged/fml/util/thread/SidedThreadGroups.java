// Stand-in for FML's SidedThreadGroups (not the real class): the stand-in server and its local client run on
// the thread that starts the host, so both sides are that thread's group.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
    public static final ThreadGroup SERVER = Thread.currentThread().getThreadGroup();
    public static final ThreadGroup CLIENT = SERVER;

    private SidedThreadGroups() {
    }
}
