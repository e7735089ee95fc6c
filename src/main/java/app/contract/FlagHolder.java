package app.contract;

/**
 * Abstraction of state contract.
 */
public interface FlagHolder {

    /**
     * Defines the method getter state.
     * @return value of state
     */
    boolean isFlagged();
    /**
     * Defines the method setter state.
     * @param isFlagged new value of state
     */
    void setFlagged(boolean isFlagged);
}
