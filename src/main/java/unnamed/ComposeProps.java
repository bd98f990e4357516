package unnamed;

/**
 * The props type of a compose function holder.
 */
public class ComposeProps {
}
