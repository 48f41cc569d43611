/*
 * Stand-in for the platform server's floating APIs: the apiNames this area's requests send,
 * answered from the in-memory state of PlatformServer. Filled by the area's owner.
 */
package standin.server;

public class FloatingApis {

    static void register(PlatformServer server) {
    }
}
