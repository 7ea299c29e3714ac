// Stand-in for the APDU transceiver interface of an obfuscated smart-card library (a.a.a; not served here): sends one command.
package a.a.a.g;

public interface d_2 {
    /** Answer to reset (or the last response) of the card. */
    byte[] a();

    /** Sends one APDU command and returns the card's response, status word last. */
    byte[] a(byte[] command) throws a.a.a.d.a_2;
}
