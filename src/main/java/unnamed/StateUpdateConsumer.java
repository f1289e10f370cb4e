/*
 * One method that receives each update, so a lambda can serve as the consumer.
 */
package unnamed;

public interface StateUpdateConsumer {
    void accept(StateUpdate update);
}
