/*
 * Abstract unit of work; each subclass supplies the body of execute.
 */
package unnamed;

public abstract class ActionTask
{
    public abstract void execute();
}
