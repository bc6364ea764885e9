package unnamed;

import uk.co.senab.photoview.log.Logger;
import uk.co.senab.photoview.log.LoggerDefault;

public final class LoggerHolder {
	
	/**
	 * Starts as a DefaultLogger, so getLogger returns null only after setLogger(null).
	 */
	private static Logger logger = new LoggerDefault();
	
	/**
	 * Gets the current global logger instance
	 */
	public static Logger getLogger() {
		return logger;
	}
	
	/**
	 * Sets the current global logger
	 */
	public static void setLogger(Logger newLog) {
		logger = newLog;
	}
}
