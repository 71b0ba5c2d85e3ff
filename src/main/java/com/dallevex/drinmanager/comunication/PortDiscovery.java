/*
 * Keeps one shared registry that maps a serial port name to a probed IntermediarioSeriale.
 * loadSeriali asks RXTX for every serial port, connects a fresh intermediary to each one and sends
 * test. It registers the ports that answer with non-empty text and disconnects after the probe, so
 * stored instances are left disconnected. The map is never cleared, so a later run adds or
 * replaces entries but keeps ports that no longer answer.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

import gnu.io.CommPortIdentifier;

import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton
 */
public class PortDiscovery
{

	/**
	 * HashMap with no locking of its own.
	 */
	private final HashMap<String, IntermediarioSeriale> porteDisponibili = new HashMap<>();

	private PortDiscovery()
	{

	}
	private static final PortDiscovery instance = new PortDiscovery();

	public static PortDiscovery getInstance()
	{
		return instance;
	}

	public Set<String> getPorteSeriali()
	{
		// Returns the map's live key view, so later discoveries show through it.
		return porteDisponibili.keySet();
	}
	private static final Logger logger = Logger.getLogger(PortDiscovery.class.getName());

	void loadSeriali()
	{
		logger.log(Level.INFO, "Discovery started");
		for (String porta : findSerialPorts())
		{
			IntermediarioSeriale seriale = new IntermediarioSeriale();
			try
			{
				logger.log(Level.INFO, "Try discovery of: {0}", porta);

				// When Connetti returns false, the port is skipped with no disconnect.
				if (seriale.Connetti(porta))
				{
					String risposta = seriale.test();
					if (risposta != null && !risposta.isEmpty())
					{
						logger.log(Level.INFO, "Discovery: added new seriale on : {0}", porta);
						porteDisponibili.put(porta, seriale);
					}
					// When test() throws, the catch below closes the port instead.
					seriale.Disconnetti();// toglie la connessione alla porta usata per il test
				}

			} catch (CentralinaTimeoutException | CentralinaNonConnessaException | RuntimeException ex)
			{
				logger.log(Level.SEVERE, ex.toString());
				seriale.Disconnetti();
			}
		}
		logger.log(Level.INFO, "Discovery ended");
	}

	Set<String> getDrinPorts()
	{
		return porteDisponibili.keySet();
	}

	Collection<IntermediarioSeriale> availableSeriali()
	{
		return porteDisponibili.values();
	}

	static Set<String> findSerialPorts()
	{
		HashSet<String> portsNames = new HashSet<>();
		Enumeration en = CommPortIdentifier.getPortIdentifiers();
		while (en.hasMoreElements())
		{
			CommPortIdentifier tmpId = (CommPortIdentifier) en.nextElement();
			// Only PORT_SERIAL identifiers are kept; the set collapses duplicate names.
			if (tmpId.getPortType() == CommPortIdentifier.PORT_SERIAL)
			{
				portsNames.add(tmpId.getName());
			}
		}
		return portsNames;
	}

	Iterable<IntermediarioSeriale> getSeriali()
	{
		return porteDisponibili.values();
	}

	IntermediarioSeriale getSerialeAtPorta(String porta)
	{
		if (porta == null || porta.trim().isEmpty())
		{
			throw new IllegalArgumentException("Porta non valida");
		}
		// A port that was never registered gives null.
		return porteDisponibili.get(porta);
	}

	public void shutDown()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
