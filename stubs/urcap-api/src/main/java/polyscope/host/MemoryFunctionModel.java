// Stand-in for PolyScope's side of the URCap API: keeps the script functions that URCaps add.
package polyscope.host;

import com.ur.urcap.api.domain.function.FunctionModel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryFunctionModel implements FunctionModel {

    private final Map<String, List<String>> _functions = new LinkedHashMap<>();

    @Override
    public void addFunction(String name, String... arguments) {
        _functions.put(name, Arrays.asList(arguments));
    }

    /**
     * Each function's arguments by its name, in the order they were added.
     */
    public Map<String, List<String>> getFunctions() {
        return _functions;
    }
}
