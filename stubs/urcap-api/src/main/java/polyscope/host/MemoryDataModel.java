// Stand-in for PolyScope's side of the URCap API: a node's data model, kept in memory.
package polyscope.host;

import com.ur.urcap.api.domain.data.DataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * A key stored as another type makes these getters throw ClassCastException; PolyScope's DataModel
 * returns the default.
 */
public class MemoryDataModel implements DataModel {

    private final Map<String, Object> _values = new HashMap<>();

    @Override
    public void set(String key, boolean value) {
        _values.put(key, value);
    }

    @Override
    public void set(String key, int value) {
        _values.put(key, value);
    }

    @Override
    public void set(String key, String value) {
        _values.put(key, value);
    }

    @Override
    public boolean get(String key, boolean defaultValue) {
        return (Boolean) _values.getOrDefault(key, defaultValue);
    }

    @Override
    public int get(String key, int defaultValue) {
        return (Integer) _values.getOrDefault(key, defaultValue);
    }

    @Override
    public String get(String key, String defaultValue) {
        return (String) _values.getOrDefault(key, defaultValue);
    }
}
