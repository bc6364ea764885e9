package unnamed;

public final class LoggerHolder {
	
	/**
	 * Starts as a DefaultLogger, so getLogger returns null only after setLogger(null).
	 */
	private static Logger2 logger = new DefaultLogger();
	
	/**
	 * Gets the current global logger instance
	 */
	public static Logger2 getLogger() {
		return logger;
	}
	
	/**
	 * Sets the current global logger
	 */
	public static void setLogger(Logger2 newLog) {
		logger = newLog;
	}
}
