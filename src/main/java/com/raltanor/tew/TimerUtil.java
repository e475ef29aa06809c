package com.raltanor.tew;

public class TimerUtil {

	private long millisecond;
	private long startTime;
	private boolean paused;
	private long pauseTime;
	private boolean appPaused;

	/**
	 * Constructs a new TimerUtil object with an initial countdown value of the given millisecond, in milliseconds
	 */
	public TimerUtil(long millisecond) {
		setMillis(millisecond);
		reset();
	}

	/**
	 * Reset this timer.
	 */
	public void reset() {
		paused = true;

		startTime = pauseTime = System.currentTimeMillis();
	}

	/**
	 * Make the timer expired already.
	 */
	public void timeout() {
		// With a start time of 0 the remaining time computes far below zero and is clamped to 0.
		startTime = 0;
	}

	/**
	 * Sets the countdown value of this timer to the given value, in milliseconds.
	 */
	public void setMillis(long millisecond) {
		this.millisecond = millisecond;
	}

	/**
	 * Returns the countdown value, in milliseconds.
	 */
	public long getMillis() {
		return millisecond;
	}

	/**
	 * Adjusts the start time to reflect the given milliseconds remaining.
	 */
	public void setSurplusMillis(long millisecond) {
		pauseTime = System.currentTimeMillis();

		// Example: countdown 10000, requested 4000 gives startTime = now - 6000, so
		// getSurplusMillis returns 4000.
		startTime = pauseTime + millisecond - this.millisecond;
	}

	/**
	 * Gets the number of milliseconds remaining.
	 */
	public long getSurplusMillis() {
		long now = System.currentTimeMillis();
		long time = startTime + this.millisecond - now;

		// While paused by either flag, the time since pauseTime is added back, so the remaining
		// value stays frozen.
		if (paused || appPaused) {
			time += now - pauseTime;
		}

		if (time <= 0)
			time = 0;

		return time;
	}

	/**
	 * Resumes the timer.
	 *
	 * No effect if the timer is already resumed.
	 */
	public void start() {
		if (paused) {
			paused = false;

			// The user pause and the app pause share one pauseTime: only the first pause records
			// it and only the last resume shifts startTime by the paused span.
			if (!appPaused) {
				startTime += System.currentTimeMillis() - pauseTime;
			}
		}
	}

	/**
	 * Pauses the timer.
	 *
	 * No effect if the timer is already pasued.
	 */
	public void pause() {
		if (!paused) {
			paused = true;

			if (!appPaused) {
				pauseTime = System.currentTimeMillis();
			}
		}
	}

	/**
	 * Check if the timer is paused.
	 */
	public boolean paused() {
		return paused;
	}

	/**
	 * Notifies the timer that the app has resumed.
	 */
	public void notifyStarted() {
		if (appPaused) {
			appPaused = false;

			if (!paused) {
				startTime += System.currentTimeMillis() - pauseTime;
			}
		}
	}

	/**
	 * Notifies the timer that the app has been paused.
	 */
	public void notifyPaused() {
		if (!appPaused) {
			appPaused = true;

			if (!paused) {
				pauseTime = System.currentTimeMillis();
			}
		}
	}
}
