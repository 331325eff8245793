// Stand-in for Olympus's MapRenderer (not the real class): the map picture of the area around the player; no renderer runs here, so it holds nothing.
package earth.terrarium.olympus.client.components.map;

public class MapRenderer {
}
