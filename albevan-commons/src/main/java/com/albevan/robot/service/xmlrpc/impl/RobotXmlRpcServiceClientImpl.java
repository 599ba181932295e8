/*
 * Forwards each call to an XML-RPC server over HTTP, using two Apache XML-RPC clients that point
 * at the same host and port. The client at the root path handles server-wide settings such as
 * version, language, licenses, protection and target speed. The client at "/node" creates, checks,
 * configures, serializes and deletes nodes and paths. Each method packs its arguments in a fixed
 * positional order, executes one named remote method, and casts the untyped reply to the Java type
 * it returns. Most methods log a failure and rethrow it, but getLicenseInfo, getSpeed, setSpeed
 * and nodeToJson swallow it and return an empty list, -1, false or "{}".
 */
package com.albevan.robot.service.xmlrpc.impl;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.albevan.robot.service.xmlrpc.RobotXmlRpcServiceClient;
import com.albevan.robot.service.xmlrpc.XmlRpcRequestAnswer;
import com.albevan.utils.LicenseInfo;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RobotXmlRpcServiceClientImpl implements RobotXmlRpcServiceClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(RobotXmlRpcServiceClientImpl.class);

    /**
     * These are the only two direction strings that setPathDirection passes on to the server;
     * callers can use these constants rather than retyping the text.
     */
    public static final String DIRECTION_FORWARD_KEY = "FORWARD";
    public static final String DIRECTION_BACKWARD_KEY = "BACKWARD";

    private static final int PORT = 4250;
    private static final String IP_ADDRESS = "127.0.0.1";
    private static final String GET_AVAILABLE_NODES_REQUEST = "getavailablenodes";
    /**
     * The value names the remote method "createPathGeneratorNode", not anything about JSON. Both
     * createNewPathGeneratorNode (with nine parameters) and createPathGeneratorNodeFromJson (with
     * none) call it.
     */
    private static final String CREATE_PATH_GENERATOR_FROM_JSON = "createPathGeneratorNode";
    /**
     * setSpeed accepts percentages between these two bounds inclusive, so 2 and 100 pass while 1
     * and 101 are refused before any request is sent.
     */
    private static final int SPEED_MIN_PERCENT_LIMIT = 2;
    private static final int SPEED_MAX_PERCENT_LIMIT = 100;

    /**
     * Sends the server-level requests (version, language, licenses, protection, speed) to the root
     * URL.
     */
    private final XmlRpcClient _client = new XmlRpcClient();
    /**
     * Sends every node, path and transformation request to the "/node" URL, as getAvailableNodes
     * and tcp offset do.
     */
    private final XmlRpcClient _pathClient = new XmlRpcClient();

    public RobotXmlRpcServiceClientImpl() throws MalformedURLException {
        this(IP_ADDRESS, PORT);
    }

    public RobotXmlRpcServiceClientImpl(String ip_address, int port) throws MalformedURLException {
        XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
        config.setServerURL(new URL("http://" + ip_address + ":" + port + "/"));
        _client.setConfig(config);

        XmlRpcClientConfigImpl pathConfig = new XmlRpcClientConfigImpl();
        pathConfig.setServerURL(new URL("http://" + ip_address + ":" + port + "/node"));
        _pathClient.setConfig(pathConfig);
    }

    /** Get the server version as "major.minor.patch". */
    @Override
    public String getVersion() throws XmlRpcException {
        // Stays empty when the reply is not an Object array or has fewer than three entries, so
        // callers get "" instead of an exception in those cases.
        String version = "";
        try {
            Object response = _client.execute("getserverversion", new Object[0]);
            if (response instanceof Object[]) {
                List<Object> version_raw = Lists.newArrayList((Object[]) response);
                if (version_raw.size() >= 3) {
                    // Only the first three entries are joined, and nulls among them are dropped.
                    // For example, [5, 2, 1, 7] gives "5.2.1" and [5, null, 1] gives "5.1".
                    Joiner joiner = Joiner.on(".").skipNulls();
                    version = joiner.join(version_raw.subList(0, 3));
                }
            }
        } catch (XmlRpcException xmlRpcException) {
            // The failure is logged with no message of its own and then rethrown, so callers still
            // see the exception; most methods below follow this pattern.
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return version;
    }

    /**
     * Set the language in use for the application.
     *
     * @param locale Name of the language
     * @return true on success.
     */
    @Override
    public boolean setLanguage(String locale) throws XmlRpcException {
        Object[] params = {locale};
        try {
            // The reply is ignored. The method returns true whenever execute does not throw, so a
            // false result never comes back from here.
            _client.execute("setlanguage", params);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error("Unable to set language in XmlRpcServices server", xmlRpcException);
            throw xmlRpcException;
        }
        return true;
    }

    @Override
    public List<LicenseInfo> getLicenseInfo() {
        List<LicenseInfo> licenses = new ArrayList<LicenseInfo>();
        try {
            // The reply is cast to an Object array, and each entry is then read as a HashMap with
            // the keys name, version and serialNumbers.
            List<Object> license_array = Lists.newArrayList((Object[]) _client.execute("getlicenseinfo", new Object[0]));
            for (int i = 0; i < license_array.size(); i++) {
                HashMap license_map = (HashMap) license_array.get(i);
                // String.valueOf turns a missing key into the text "null" rather than a null
                // reference, so LicenseInfo always receives non-null strings.
                String product = String.valueOf(license_map.get("name"));
                String version = String.valueOf(license_map.get("version"));
                String serialNumbers = String.valueOf(license_map.get("serialNumbers"));
                licenses.add(new LicenseInfo(product, version, serialNumbers));
            }
        } catch (XmlRpcException xmlRpcException) {
            // Only execute can throw XmlRpcException, and it runs before the loop, so on failure
            // the list is still empty and that empty list is returned instead of an exception.
            LOGGER.error("Unable to get licenses info from XmlRpcServices server", xmlRpcException);
        }
        return licenses;
    }
    @Override
    public List<String> getAvailableNodes() throws XmlRpcException {
        List<String> licensedNodes = Lists.newArrayList();
        try {
            // The request goes through the "/node" client, unlike the other server-level queries,
            // and each returned element is converted to text with toString.
            Object[] nodesNameObjectArray = (Object[]) _pathClient.execute(GET_AVAILABLE_NODES_REQUEST, new Object[0]);
            for (Object nodeName : nodesNameObjectArray) {
                licensedNodes.add(nodeName.toString());
            }
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error("Unable to get licensed nodes from XmlRpcServices server", xmlRpcException);
            throw xmlRpcException;
        }
        return licensedNodes;
    }

    /**
     * Return true if the application is protected.
     *
     * @return true if the application is protected, else false.
     */
    @Override
    public boolean isProtected() throws XmlRpcException {
        boolean isApplicationProtected;
        try  {
            // The reply is unboxed from Boolean, so the server must answer with an XML-RPC
            // boolean.
            isApplicationProtected = (boolean) _client.execute("isprotected", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isApplicationProtected;
    }

    @Override
    public int getSpeed() {
        // This -1 is returned when the request fails, which callers can tell apart from any real
        // percentage.
        int speed = -1;
        try {
            Double result = (Double)_client.execute("gettargetspeedfraction", new Object[0]);
            // The fraction is turned into a percent and truncated toward zero: 0.257 gives 25. The
            // decimal form keeps 0.29 at 29, where 0.29 * 100 lands just below it.
            return BigDecimal.valueOf(result).movePointRight(2).intValue();
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            return speed;
        }
    }

    @Override
    public boolean setSpeed(int percent) {
        // Out-of-range values such as 0 or 150 return false at once, and nothing is sent to the
        // server.
        if(SPEED_MIN_PERCENT_LIMIT <= percent && percent <= SPEED_MAX_PERCENT_LIMIT){
            try {
                // Dividing by 100.0 instead of 100 avoids integer division: 25 / 100 would give 0,
                // while 25 / 100.0 gives 0.25. getSpeed reverses this by multiplying the fraction
                // back into a percent.
                double value = percent/100.0;
                Object[] params = new Object[] {value};

                _client.execute("settargetspeedfraction", params);
            }  catch (XmlRpcException xmlRpcException){
                LOGGER.error(null, xmlRpcException);
                // Unlike most setters here, a failed request is reported as false rather than
                // rethrown.
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setParentId(int id, int parentId) throws XmlRpcException {
        try {
            // Both ints are autoboxed to Integer inside the array and sent in the order id, then
            // parentId.
            _pathClient.execute("setparentid", new Object[]{id, parentId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public int getParentId(int id) throws XmlRpcException {
        int parentId;
        try {
            // The cast from Object to int is an unboxing cast, so the reply must be an Integer.
            parentId = (int)_pathClient.execute("getparentid", new Object[]{id});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return parentId;
    }

    @Override
    public boolean isMoveJIdValid(int movejId) throws XmlRpcException {
        boolean isMoveJIdValid;
        try {
            // The id is sent as the only parameter and the reply is unboxed as a Boolean. The
            // servoj, path, force-node, move and waypoint checks that follow work the same way and
            // differ only in the remote method name.
            isMoveJIdValid = (boolean) _pathClient.execute("ismovejidvalid", new Object[]{movejId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isMoveJIdValid;
    }

    @Override
    public boolean isServoJIdValid(int servojId) throws XmlRpcException {
        boolean isServoJIdValid;
        try {
            isServoJIdValid = (boolean) _pathClient.execute("isservojidvalid", new Object[]{servojId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isServoJIdValid;
    }

    @Override
    public boolean isPathIdValid(int pathId) throws XmlRpcException {
        boolean isPathIdValid;
        try {
            isPathIdValid = (boolean) _pathClient.execute("ispathidvalid", new Object[]{pathId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isPathIdValid;
    }

    @Override
    public boolean isForceNodeIdValid(int forceNodeId) throws XmlRpcException {
        boolean isForceNodeIdValid;
        try {
            isForceNodeIdValid = (boolean) _pathClient.execute("isforcenodeidvalid", new Object[]{forceNodeId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isForceNodeIdValid;
    }

    @Override
    public boolean isAlbevanMoveIdValid(int albevanMoveId) throws XmlRpcException {
        boolean isAlbevanMoveIdValid;
        try {
            // The remote method name here does not follow the Java method's name, so renaming one
            // side alone would break the call.
            isAlbevanMoveIdValid = (boolean) _pathClient.execute("isrobotiqmoveidvalid", new Object[]{albevanMoveId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isAlbevanMoveIdValid;
    }

    @Override
    public boolean isWaypointIdValid(int waypointId) throws XmlRpcException {
        boolean isWaypointIdValid;
        try {
            isWaypointIdValid = (boolean) _pathClient.execute("iswaypointidvalid", new Object[]{waypointId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return isWaypointIdValid;
    }

    @Override
    public int createNode(String nodeName) throws XmlRpcException {
        int nodeId;
        try {
            // The server receives the node name and returns the new node's id as an Integer. That
            // id is what the set, get and delete calls below take as their id argument.
            nodeId = (int) _pathClient.execute("createnode", new Object[]{nodeName});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return nodeId;
    }

    @Override
    public int createNewMoveJNode() throws XmlRpcException {
        int movejId;
        try {
            // Sends no parameters. The server picks the new id, and the cast requires it to be an
            // Integer.
            movejId = (int) _pathClient.execute("createnewmovejnode", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return movejId;
    }

    @Override
    public int createNewServoJNode() throws XmlRpcException {
        int servojId;
        try {
            servojId = (int) _pathClient.execute("createnewservojnode", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return servojId;
    }

    @Override
    public int createNewPath() throws XmlRpcException {
        int pathId;
        try {
            pathId = (int) _pathClient.execute("createnewpath", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return pathId;
    }

    @Override
    public int createNewForceNode() throws XmlRpcException {
        int forceId;
        try {
            forceId = (int) _pathClient.execute("createnewforcenode", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return forceId;
    }

    @Override
    public int createNewAlbevanMoveNode() throws XmlRpcException {
        int albevanMoveId;
        try {
            // As with the move validity check, the remote name "createnewrqmoves" differs from the
            // Java name and must match what the server expects.
            albevanMoveId = (int) _pathClient.execute("createnewrqmoves", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return albevanMoveId;
    }

    @Override
    public int createNewWaypointNode() throws XmlRpcException {
        int waypointId;
        try {
            waypointId = (int) _pathClient.execute("createnewwaypointnode", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return waypointId;
    }

    @Override
    public int createNewPathGeneratorNode(double toolSpeed, double spacing, int pathType, int endingMode,
                                          int offsetType, List<List<Double>> jointPositions, List<List<Double>> poses,
                                          List<Double> originalReferenceFrame, List<Double> actualReferenceFrame)
                                                                                        throws XmlRpcException {
        try {
            // The server reads these parameters by position, so their order must match its
            // signature. The lists go out as XML-RPC arrays, and a list of lists becomes an array
            // of arrays.
            Object[] parametersList = new Object[] {toolSpeed, spacing, pathType, endingMode, offsetType,
                                                    jointPositions, poses, originalReferenceFrame, actualReferenceFrame};
            return (int) _pathClient.execute(RobotXmlRpcServiceClientImpl.CREATE_PATH_GENERATOR_FROM_JSON, parametersList);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public int createPathGeneratorNodeFromJson(String json) throws XmlRpcException {
        try {
            // Sends the same remote method with no parameters to get a fresh id, then loads the
            // JSON into that node through nodeFromJson. If that second call fails, the node
            // already created on the server stays there, and the error is logged in both methods
            // before it propagates.
            int pathGeneratorId = (int) _pathClient.execute(RobotXmlRpcServiceClientImpl.CREATE_PATH_GENERATOR_FROM_JSON,
                                                            new Object[0]);
            this.nodeFromJson(pathGeneratorId, json);
            return pathGeneratorId;
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void deleteNode(int id) throws XmlRpcException {
        try {
            // Removes the node with this id on the server; deleteAllNodes below clears every node
            // in one request.
            _pathClient.execute("deletenode", new Object[]{id});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void deleteAllNodes() throws XmlRpcException {
        try {
            _pathClient.execute("deleteallnodes", new Object[0]);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public List<Double> applyTransformationBetweenFrame1AndFrame2ToPose(List<Double> pose, List<Double> frame1, List<Double> frame2) throws XmlRpcException {
        try {
            // The reply array is copied into an ArrayList and cast through a raw List. Its
            // elements are whatever the server sent, and a non-Double element only fails when a
            // caller reads it as a Double.
            return (List) Lists.newArrayList(((Object[]) _pathClient.execute("applytransformationbetweenframe1andframe2topose", new Object[]{pose, frame1, frame2})));
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public String applyForwardTransformationToPathJson(String jsonTrajectory) throws XmlRpcException {
        try {
            // Takes the whole trajectory as one JSON string and returns the transformed JSON
            // string, using the pose-list variant of the remote transformation.
            return (String)_pathClient.execute("applytransformationbetweenframe1andframe2toposelist", new Object[]{jsonTrajectory});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public String nodeToJson(int id) {
        String script = "{}";
        try {
            // Falls back to "{}" when the request fails
            LOGGER.info("nodeToJson(" + id + ")");
            // A reply that is not a String throws ClassCastException, which the catch below does
            // not handle; only XmlRpcException leads to the "{}" fallback.
            script = (String)_pathClient.execute("tojson", new Object[]{id});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
        }
        return script;
    }

    @Override
    public int nodeFromJson(int id, String path) throws XmlRpcException {
        // The parameters are passed as a List rather than an array, which XmlRpcClient.execute
        // also accepts. The order is id first, then the JSON text.
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(path);
        int success_code;
        try {
            LOGGER.info("nodeFromJson(" + id + "," + path + ")");
            // The server's integer code is returned unchanged, and createPathGeneratorNodeFromJson
            // ignores it.
            success_code = (int)_pathClient.execute("fromjson", params);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return success_code;
    }

    @Override
    public void clearPath(int id) throws XmlRpcException{
        try {
            // Pairs of before and after log lines surround the request, so a log with only the
            // "before" line shows that the call blocked or threw.
            LOGGER.info("clearPath(" + id + ") before xmlrpc request");
            _pathClient.execute("clearpath", new Object[]{id});
            LOGGER.info("clearPath(" + id + ") after xmlrpc request");
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void startPathRecording(int id) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        params.add(id);
        try {
            LOGGER.info("startPathRecording(" + id + ") before xmlrpc request");
            // Sends only the node id. Recording goes on until stopPathRecording is called with the
            // same id.
            _pathClient.execute("startrecording", params);
            LOGGER.info("startPathRecording(" + id + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public int stopPathRecording(int id) throws XmlRpcException{
        int success_code;
        try {
            LOGGER.info("stopPathRecording(" + id + ")");
            // Returns the server's integer code unchanged.
            success_code = (int)_pathClient.execute("stoprecording", new Object[]{id});
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
        return success_code;
    }

    @Override
    public XmlRpcRequestAnswer initPath(int id) throws XmlRpcException {
        try {
            LOGGER.info("initPath(" + id + ") before xmlrpc request");
            // The reply must be an Object array, which is handed unchanged to XmlRpcRequestAnswer.
            Object[] pathClientAnswer = (Object[]) _pathClient.execute("initpath", new Object[]{id});
            LOGGER.info("initPath(" + id + ") after xmlrpc request");
            return new XmlRpcRequestAnswer(pathClientAnswer);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void setPathToolSpeed(int id, double toolSpeed) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(toolSpeed);
        try {
            LOGGER.info("setPathToolSpeed(" + id + "," + toolSpeed + ") before xmlrpc request");
            // Sends id and toolSpeed in that order; the value is passed as a double without any
            // range check on this side.
            _pathClient.execute("settoolspeed", params);
            LOGGER.info("setPathToolSpeed(" + id + "," + toolSpeed + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void setPathSpeedFactor(int id, double speedFactor) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(speedFactor);
        try {
            LOGGER.info("setPathSpeedFactor(" + id + "," + speedFactor + ") before xmlrpc request");
            // Like settoolspeed, this sends the id followed by the factor with no local bounds
            // check.
            _pathClient.execute("setspeedfactor", params);
            LOGGER.info("setPathSpeedFactor(" + id + "," + speedFactor + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void setPathDirection(int id, String direction) throws XmlRpcException {
        // The comparison is case-sensitive, so "forward" or any other string sends nothing and
        // returns without error. A null direction throws NullPointerException here.
        if (direction.equals(DIRECTION_FORWARD_KEY) || direction.equals(DIRECTION_BACKWARD_KEY)) {
            List<Object> params = Lists.newArrayList();
            params.add(id);
            params.add(direction);
            try {
                LOGGER.info("setPathDirection(" + id + "," + direction + ") before xmlrpc request");
                _pathClient.execute("setdirection", params);
                LOGGER.info("setPathDirection(" + id + "," + direction + ") after xmlrpc request");
            }  catch (XmlRpcException xmlRpcException) {
                LOGGER.error(null, xmlRpcException);
                throw xmlRpcException;
            }
        }
    }

    @Override
    public void setPathRelative(int id, boolean isRelative) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(isRelative);
        try {
            LOGGER.info("setPathRelative(" + id + "," + isRelative + ") before xmlrpc request");
            // The boolean is sent as an XML-RPC boolean after the id.
            _pathClient.execute("setrelative", params);
            LOGGER.info("setPathRelative(" + id + "," + isRelative + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public List<Double> getPathJointPositionAt(int id, int index) throws XmlRpcException {
        List<Double> joints;
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(index);
        try  {
            LOGGER.info("getPathJointPositionAt(" + id + "," + index + ")");
            // The path id and point index are sent, and the reply array is copied into a list of
            // joint values.
            joints = (List) Lists.newArrayList( (Object[]) _pathClient.execute("jointpositionsat", params));
            LOGGER.info("getPathJointPositionAt(" + id + "," + index + ") = " + joints);
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        } catch (ClassCastException classCastException) {
            LOGGER.error(null, classCastException);
            // Only the message is carried over. The original stack trace survives only in the log
            // line just above.
            throw new XmlRpcException(classCastException.getMessage());
        }
        return joints;
    }

    @Override
    public void setAlbevanMoveToolSpeed(int id, double toolSpeed) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        params.add(id);
        params.add(toolSpeed);
        try {
            LOGGER.info("setAlbevanMoveToolSpeed(" + id + "," + toolSpeed + ") before xmlrpc request");
            // The remote name uses the "rqmoves" prefix, like the other move-node calls, and takes
            // the node id followed by the tool speed.
            _pathClient.execute("rqmovessettoolspeed", params);
            LOGGER.info("setAlbevanMoveToolSpeed(" + id + "," + toolSpeed + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void setAlbevanMoveOffsetType(int id, int offsetType, List<Double> originalReferenceFrame, List<Double> actualReferenceFrame) throws XmlRpcException {
        List<Object> params = Lists.newArrayList();
        // Four positional parameters in the order id, offsetType, original frame and actual frame;
        // the frames are sent as XML-RPC arrays.
        params.add(id);
        params.add(offsetType);
        params.add(originalReferenceFrame);
        params.add(actualReferenceFrame);
        try {
            LOGGER.info("setAlbevanMoveOffsetType(" + id + "," + offsetType + "," + originalReferenceFrame + "," + actualReferenceFrame + ") before xmlrpc request");
            _pathClient.execute("rqmovessetoffsettype", params);
            LOGGER.info("setAlbevanMoveOffsetType(" + id + "," + offsetType + "," + originalReferenceFrame + "," + actualReferenceFrame + ") after xmlrpc request");
        }  catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    @Override
    public void albevanMoveAddWaypoint(int albevanMoveId, int waypointId) throws XmlRpcException {
        try {
            // Sends the move node id followed by the waypoint node id, both presumably obtained
            // from the create methods above.
            _pathClient.execute("rqmovesaddwaypoint", new Object[]{albevanMoveId, waypointId});
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(null, xmlRpcException);
            throw xmlRpcException;
        }
    }

    /**
     * Sends a JSON string as the only parameter of the given remote method on the "/node" client
     * and returns the raw reply, without logging or casting.
     */
    private Object executeJson(String xmlRpcEndpoint, String json) throws XmlRpcException {
        return _pathClient.execute(xmlRpcEndpoint, new Object[] {json});
    }

    @Override
    public List<Double> getTcpOffsetPose() throws XmlRpcException {
        List<Double> transformedPose;
        try {
            // The tcp offset comes from the "/node" client. Unlike the other failures, this one is
            // logged with the exception's own message.
            transformedPose = (List) Lists.newArrayList(((Object[]) _pathClient.execute("gettcpoffset", new Object[0])));
        } catch (XmlRpcException xmlRpcException) {
            LOGGER.error(xmlRpcException.getMessage(), xmlRpcException);
            throw xmlRpcException;
        }
        return transformedPose;
    }
}
