package unnamed;

public interface TimedSource
{
	// Properties -----------------------------------------------------------------------------------------------

	public kv2 getRange();

	/**
	 * A time equal to the deadline already counts as due in isDue.
	 */
	public long getDeadline();

	/**
	 * True once the given time has reached {@link #getDeadline()}.
	 */
	default boolean isDue(long next) { return next>=getDeadline(); }

	public Object getCurrent();

	public Object getAt(long workTime);

	public cf getItemAt(long workTime);

	// Operations -----------------------------------------------------------------------------------------------

	boolean isEmpty();
}
