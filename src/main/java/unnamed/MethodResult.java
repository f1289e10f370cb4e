/*
 * A call is answered through success, error or notImplemented, and a subclass decides where and on
 * which thread the answer goes.
 */
package unnamed;

/**
 * The reply to one method call. A wrapper that answers on the main thread keeps the result it
 * hands the reply to in delegate.
 */
public abstract class MethodResult {
    public Object delegate;

    public abstract void success(Object result);

    public abstract void error(String code, String message, Object details);

    public abstract void notImplemented();
}
