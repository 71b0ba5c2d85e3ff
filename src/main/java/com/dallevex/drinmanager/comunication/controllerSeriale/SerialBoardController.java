package com.dallevex.drinmanager.comunication.controllerSeriale;

import com.dallevex.drinmanager.comunication.EventoSeriale;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Observable;
import java.util.TooManyListenersException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Classe per comunicare con la centralina sulla seriale, usa i parametri
 * specificati dalla centralina management
 *
 */
class SerialBoardController extends Observable {

    //Baudrate usato per la comunicazione

    private final int BAUDRATE = 115200; //Baudrate usato dalla comunicazione

    /**
     * Null until portInit opens a port and again after DisconnectSynch.
     */
    private SerialPort serialport;

    /**
     * Empty string, not null, when no port is connected.
     */
    private String portaconnessa = "";

    private boolean connessa = false;

    private Thread writeThread;

    /**
     * Used by the readable controllers as the await limit for each reply.
     */
    public static final int READ_TIMEOUT = 6000; //Tempo oltre il quale si avverte un erore nella lettura [ms]

    public static final int WRITE_TIMEOUT = 2000; //Tempo oltre il quale si avverte un erore nella scrittura [ms]

    public static final int CONNECTION_TIMEOUT = 3000; //Tempo oltre il quale si avverte un erore nella connessione [ms]

    private final static Logger logger = Logger.getLogger(SerialBoardController.class.getName());

    public SerialBoardController() {
    }

// Metodi per verificare lo stato della comunicazione
    /**
     *
     * Torna true se connesso
     *
     */
    public boolean isConnected() {
        return connessa;
    }

    public String getConnectedPort() {
        return portaconnessa;
    }

    /**
     *
     * Apre la porta seriale inserita con i parametri specificati
     *
     * @param comPort
     *
     */
    public boolean portInit(String comPort) {

        CommPortIdentifier portId = null;

        Enumeration portEnum = CommPortIdentifier.getPortIdentifiers();

        while (portEnum.hasMoreElements()) {
            CommPortIdentifier currPortId = (CommPortIdentifier) portEnum.nextElement();
            if (currPortId.getName().equals(comPort)) {
                portId = currPortId;
                break;
            }
        }

        // An unknown port name returns false without opening anything or notifying observers.
        if (portId == null)
            return false;

        try {

            // Blocks up to CONNECTION_TIMEOUT ms if another owner holds the port.
            serialport = (SerialPort) portId.open("Drin_Manager", CONNECTION_TIMEOUT);

            serialport.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);

            serialport.setSerialPortParams(BAUDRATE,
                    SerialPort.DATABITS_8,
                    SerialPort.STOPBITS_1,
                    SerialPort.PARITY_NONE);

            // Without a receive timeout a read on an empty port blocks and readWait never returns.
            serialport.enableReceiveTimeout(100);

            // RTS is raised because flow control is off and the lines are driven by hand.
            serialport.setRTS(true);

            // Only one listener is allowed per port; a second one raises
            // TooManyListenersException, handled below.
            serialport.addEventListener(new serialReaderHandler());

            serialport.notifyOnDataAvailable(true);

            serialport.notifyOnBreakInterrupt(true);
            
            serialport.notifyOnOutputEmpty(true);
            
            // State is set before notifying so observers that call isConnected see true.
            connessa = true;
            portaconnessa = comPort;
            setChanged();
            notifyObservers(EventoSeriale.CONNESSA);

        } catch (PortInUseException | UnsupportedCommOperationException | TooManyListenersException e) {

            // Any setup failure closes the half-opened port and notifies DISCONNESSA, so portInit
            // returns false.
            DisconnectSynch();
        }

        return connessa;
    }
        /**
         *
         * Attende 1000 Millisecondi per dare tempo al device di mandare la
         * risposta, successivamente legge il buffer
         *
         */
        public synchronized String readWait () {
            
            try {
                // Gives the board 1000 ms to finish sending before the buffer is drained in one
                // pass.
                wait(1000);
            } catch (InterruptedException ex) {
                Logger.getLogger(SerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            }
            
            int c;
            StringBuilder readBuffer = new StringBuilder();
            // The reader is not closed, since closing it would close the port input stream.
            try {
                InputStreamReader inputstream = new InputStreamReader(serialport.getInputStream());
                // Reads until the receive timeout's IOException right after the last byte, or until
                // -1, which is not appended.
                while ((c = inputstream.read()) > -1) {
                    readBuffer.append((char) c);
                }
            } catch (IOException ex) {
                logger.log(Level.SEVERE, ex.getMessage());
            }
            logger.log(Level.INFO, "Sbc read: {0}", readBuffer.toString());
            return readBuffer.toString();
        }

        /**
         *
         * Tenta di scrivere per WRITE_TIMEOUT Millisecondi i dati su serialport,
         * se la scrittura non riesce la connessione viene chiusa
         *
         * @param data
         *
         */
        public synchronized boolean WriteTimeout (String data
        
        
            ) {

            // The write runs on its own thread so a blocked port cannot hang the caller past
            // WRITE_TIMEOUT.
            WriteThreadRunner writeThreadRunner = new WriteThreadRunner(data);
            writeThread = new Thread(writeThreadRunner);
            writeThread.start();
            
            // Woken early by serialNotify when the writer thread finishes; otherwise returns after
            // 2000 ms.
            this.serialWait(WRITE_TIMEOUT);
            
            // If the writer has not finished by then, or it failed, it is interrupted, the
            // connection is dropped and false is returned.
            if (!writeThreadRunner.isWriteSuccessul()) {
                writeThread.interrupt();
                DisconnectSynch();
                return false;
            }

            return true;
        }

        /**
         *
         * Scrive sulla seriale in modo sincrono la stringa inserita. Not synchronized, so a write
         * that blocks does not hold the monitor that WriteTimeout must take back after its wait.
         *
         * @param data
         * @return false when the write failed
         *
         */
        public boolean WriteSimple (String data
            ) {
            // The port output stream stays open for the later writes.
            try {
                OutputStream outputstream = serialport.getOutputStream();
                logger.log(Level.INFO, "Scrivo: {0}", data);
                outputstream.write(data.getBytes());
                outputstream.flush();
                return true;
            } catch (IOException ex) {
                logger.log(Level.SEVERE, null, ex);
                // Any IO error closes the port and notifies DISCONNESSA.
                DisconnectSynch();
                return false;
            }
        }

        /**
         *
         * Aspetta 1000 Millisecondi poi scrive
         *
         * @param dato
         *
         */
        public synchronized void Write (String dato) {
            try {
                // Fixed 1000 ms pause before each write.
                wait(1000);
            } catch (InterruptedException ex) {
                Logger.getLogger(SerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            }
            WriteSimple(dato);
        }

        /**
         *
         * Chiude la porta seriale e notifica la disconnessione
         */
        public void DisconnectSynch () {
            // Safe to call repeatedly; DISCONNESSA is sent on every call, even if no port was
            // open.
            if (serialport != null) {
                // The listener is removed before closing so no event fires on a closed port.
                serialport.removeEventListener();
                serialport.close();
                serialport = null;
            }
            connessa = false;
            portaconnessa = "";
            setChanged();
            notifyObservers(EventoSeriale.DISCONNESSA);
        }

        /////////////////////////////////////////////////////////////////////
        /**
         *
         * CLASSE PER LA COMUNICAZIONE ASINCRONA interna a serialBoardController
         *
         */
        class serialReaderHandler implements SerialPortEventListener {

            @Override
            public void serialEvent( SerialPortEvent event
        
            
                ) {
                switch (event.getEventType()) {
                    case SerialPortEvent.DATA_AVAILABLE:
                        // Runs on the port's event thread and blocks it for at least 1000 ms while
                        // readWait waits.
                        String msg = readWait();
                        //Serializza l'evento ricevuto sulla seriale
                        setChanged();
                        // The same shared DATI enum constant carries each message, so a later
                        // event overwrites the text of an earlier one.
                        EventoSeriale evt = EventoSeriale.DATI;
                        evt.setMessage(msg);
                        notifyObservers(evt);
                        break;
                }
            }

        }

        /**
         *
         * risveglia il thread in attesa della fine della scrittura
         */
        public synchronized void serialNotify()
        {
            notify();
        }
        /**
         * 
         * attende al massimo mills Millisecondi la fine della scrittura
         */
        public synchronized void serialWait(int mills)
        {
            try {
                wait(mills);
            } catch (InterruptedException ex) {
                logger.log(Level.SEVERE, null, ex);
            }
        }
        
        
        /**
         * 
         *  classe interna per la scrittura con timeout
         */
        class WriteThreadRunner implements Runnable {

            private String backgroundWriteData;
            private boolean writeSuccess;

            public WriteThreadRunner( String data
        
            
                ) {
                backgroundWriteData = data;
            }
            
            public synchronized void notifyWrite()
        {
            notify();
        }
        /**
         * 
         * attende al massimo WRITE_TIMEOUT Millisecondi
         */
        public synchronized void waitWrite() 
        {
            try {
                wait(SerialBoardController.WRITE_TIMEOUT);
            } catch (InterruptedException ex) {
                logger.log(Level.SEVERE, null, ex);
            }
        }

            @Override
            public void run() {
                // writeSuccess becomes true only when WriteSimple wrote the data.
                writeSuccess = false;
                writeSuccess = WriteSimple(backgroundWriteData);
                // Wakes the thread waiting in WriteTimeout's serialWait.
                serialNotify();
            }

            public boolean isWriteSuccessul() {
                return writeSuccess;
            }

        }
/////////////////////////////////////////////////////
    
    }
