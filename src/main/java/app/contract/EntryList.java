package app.contract;

import com.dalmenex.v2.data.model.VelroMex;

import java.util.List;

/**
 * Abstraction of entries II contract.
 */
public interface EntryList {

    /**
     * <p>getter for getEntries.</p>
     *
     * @return a {@link java.util.List} object
     */
    List<VelroMex> getEntries();
}
