// Stand-in for Tempad's DoorType (not the real enum): the door a traveller enters, or the one they come out of.
package earth.terrarium.tempad.api.sizing;

public enum DoorType {
    ENTRY,
    EXIT
}
