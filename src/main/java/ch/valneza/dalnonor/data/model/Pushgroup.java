/*
 * Plain mutable holder whose two public fields are read or written directly.
 */
package ch.valneza.dalnonor.data.model;

/**
 * A push group of the audio bulletins server (audio_de, audio_fr, audio_it), with its delivery
 * schedule as the server keeps it.
 */
public class Pushgroup {
    public String name;
    public String schedule;
}
