// Stand-in for RLCombat's ConfigurationHandler: the server's offhand settings.
package bettercombat.mod.util;

public class ConfigurationHandler {
    public static final Server server = new Server();

    public static class Server {
        public boolean weakerOffhand = true;
        public float offhandEfficiency = 0.5f;
    }
}
