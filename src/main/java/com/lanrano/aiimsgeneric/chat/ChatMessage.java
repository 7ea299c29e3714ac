/*
 * Mutable holder created empty and filled field by field; text fields start null and mine starts
 * false.
 */
package com.lanrano.aiimsgeneric.chat;

/** One message of a consultation chat; mine is true for the patient's own messages. */
public class ChatMessage {
    public String message;
    public String info;
    public String sender;
    public boolean mine;

    public ChatMessage() {
    }
}
