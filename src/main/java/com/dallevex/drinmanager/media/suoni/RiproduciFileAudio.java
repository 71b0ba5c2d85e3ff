/*
 * Plays one audio resource as a single pass, converting it to signed PCM first so a Clip can take
 * it, and returns while the sound is still playing; the clip closes itself when playback stops.
 * Failures are logged or printed and never reach the caller. The main method is a manual check
 * that plays six bundled resources in a row, two seconds apart.
 */
package com.dallevex.drinmanager.media.suoni;

import com.dallevex.drinmanager.Starter;

import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class RiproduciFileAudio {

    public static void riproduci(URL filename) {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(filename)) {

            // Converte in PCM con segno prima della riproduzione
            AudioInputStream dainp = AudioSystem.getAudioInputStream(AudioFormat.Encoding.PCM_SIGNED, in);
            // Asks for a Clip line that matches the converted stream's format, not the original
            // file's.
            DataLine.Info info = new DataLine.Info(Clip.class,dainp.getFormat());
            Clip clip = (Clip) AudioSystem.getLine(info);
            // The line is closed when the sound ends. Once open, the clip holds the whole sound, so
            // the converted stream is closed here and the source one by the try.
            clip.addLineListener(e -> {
                // STOP also fires if the clip is stopped early, so the line is released in either
                // case.
                if (e.getType() == LineEvent.Type.STOP) {
                    clip.close();
                }
            });
            // Opening loads the whole converted stream into the clip, which is why it must come
            // before the close below.
            clip.open(dainp);
            dainp.close();
            // A loop count of 0 plays the sound once without repeating, and the call returns at
            // once.
            clip.loop(0);
        } catch (UnsupportedAudioFileException | IOException | LineUnavailableException ex) {
            // Logged under the Starter logger; nothing is played and the caller is not told.
            Logger.getLogger(Starter.class.getName()).log(Level.SEVERE, null, ex);
        }catch (Exception ec) {
            System.out.println("ECCEZZIONE "+ ec.toString());
        }
    }

    public static void main(String[] args) throws Exception {
        RiproduciFileAudio rfa = new RiproduciFileAudio();
        System.out.println("File Apri");
        riproduci(rfa.getClass().getResource("SOUND136.wav"));
        // The pause lets each sound get going before the next one; a sound longer than two seconds
        // overlaps the next.
        Thread.sleep(2000);
        System.out.println("File sincronizza");
        riproduci(rfa.getClass().getResource("Synchro_sbiribi.wav"));
        Thread.sleep(2000);
        System.out.println("File info bar");
        riproduci(rfa.getClass().getResource("Windows_Information_Bar.wav"));
        Thread.sleep(2000);
        System.out.println("File notifica");
        riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
        Thread.sleep(2000);
        System.out.println("File Connessa");
        riproduci(rfa.getClass().getResource("apert.wav"));
        Thread.sleep(2000);
        System.out.println("File info ok");
        riproduci(rfa.getClass().getResource("ding.wav"));
        Thread.sleep(2000);
    }
}
