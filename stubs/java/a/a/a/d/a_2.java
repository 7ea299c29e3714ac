// Stand-in for the card-communication exception of an obfuscated smart-card library (a.a.a; not served here).
package a.a.a.d;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
