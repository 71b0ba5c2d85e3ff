/*
 * Centres a window on the default toolkit's screen by moving it while keeping its current width
 * and height.
 */
package com.dallevex.alberto.utils.swing;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

public class WindowUtils {
    
    public static void locateMiddleScreen(Window window){
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int larghezzaschermo = (int) screenSize.getWidth();
        int altezzaschermo = (int) screenSize.getHeight();

        int x = 0,y = 0;

        // An axis where the window is as large as the screen or larger keeps 0; for example, a
        // screen 1920 wide and a window 800 wide give x = 560.
        if (larghezzaschermo-window.getWidth()>0){
            x = (larghezzaschermo-window.getWidth())/2;
        }

        if (altezzaschermo-window.getHeight()>0){
            y = (altezzaschermo-window.getHeight())/2;
        }

        window.setBounds(x, y, window.getWidth(), window.getHeight());
    }
    
}
