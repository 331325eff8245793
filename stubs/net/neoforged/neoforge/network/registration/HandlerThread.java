// Stand-in for NeoForge's HandlerThread (not the real class): where payload handlers run; here always the side's main thread.
package net.neoforged.neoforge.network.registration;

public enum HandlerThread {
    MAIN, NETWORK
}
