package com.albevan.robot.service.xmlrpc;

/**
 * Answer of a path request: the path execution state, then the next waypoint index.
 */
public class XmlRpcRequestAnswer {
    private static final int EXECUTION_STATE_INDEX = 0;
    private static final int NEXT_INDEX_INDEX = 1;

    private final int _executionState;
    private final int _nextIdx;

    public XmlRpcRequestAnswer(Object[] answer) {
        _executionState = (Integer) answer[EXECUTION_STATE_INDEX];
        _nextIdx = (Integer) answer[NEXT_INDEX_INDEX];
    }

    public int getExecutionState() {
        return _executionState;
    }

    public int getNextIdx() {
        return _nextIdx;
    }
}
