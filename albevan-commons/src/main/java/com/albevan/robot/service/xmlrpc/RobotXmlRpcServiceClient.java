package com.albevan.robot.service.xmlrpc;

import com.albevan.utils.LicenseInfo;

import java.util.List;

import org.apache.xmlrpc.XmlRpcException;

/**
 * Client contract for the robot's XML-RPC service. Nodes are named by int IDs that the create
 * methods return and the other methods accept. Most calls declare XmlRpcException. getLicenseInfo,
 * getSpeed, setSpeed and nodeToJson declare no checked exception, so implementations must handle
 * transport errors themselves or rethrow them unchecked.
 */
public interface RobotXmlRpcServiceClient {

	/**
	 * Returns the service version as a string and may fail with XmlRpcException.
	 */
	public abstract String getVersion() 
			throws XmlRpcException;

	/**
	 * The language is passed as a string code, and the boolean result reports the outcome instead
	 * of an exception.
	 */
	public abstract boolean setLanguage(String language_code) 
			throws XmlRpcException;

	/**
	 * Declares no XmlRpcException, so callers get no checked signal if the remote call fails.
	 */
	public abstract List<LicenseInfo> getLicenseInfo();

	/**
	 * Get the nodes ids available in the robot.
	 * @return The list of available nodes.
	 * @throws XmlRpcException 
	 */
	public abstract List<String> getAvailableNodes() 
			throws XmlRpcException;

	/**
	 * Return if the robot is protected.
	 * @return True if the robot is protected false if not.
	 * @throws XmlRpcException 
	 */
	public abstract boolean isProtected()
			throws XmlRpcException;

	/**
	 * Get the speed available in the robot.
	 * @return The speed of the current robot
	 */
	public abstract int getSpeed();

	/**
	 * Set the speed.
	 * @param speed The new robot speed
	 * @return True if speed set successfully 
	 */
	public abstract boolean setSpeed(int speed);

	/**
	 * Set the parent ID for the given node ID.
	 * @param nodeId The node ID of the child
	 * @param parentId The node ID of the parent
	 * @throws XmlRpcException 
	 */
	public abstract void setParentId(int nodeId, int parentId) 
			throws XmlRpcException;

	/**
	 * Get the parent ID for the given node ID.
	 * @param nodeId The node ID of the child
	 * @return The node ID of the parent
	 * @throws XmlRpcException 
	 */
	public abstract int getParentId(int nodeId) 
			throws XmlRpcException;

	/**
	 * Check if a node is of a certain type
	 * @param nodeId The node ID to check
	 * @return True if valid false if else 
	 * @throws XmlRpcException 
	 */
	public abstract boolean isMoveJIdValid(int nodeId) 
			throws XmlRpcException;
	/**
	 * Same shape as isMoveJIdValid, one check per node kind. Each takes a node ID and may throw
	 * XmlRpcException.
	 */
	public abstract boolean isPathIdValid(int nodeId) 
			throws XmlRpcException;
	public abstract boolean isServoJIdValid(int nodeId) 
			throws XmlRpcException;
	public abstract boolean isForceNodeIdValid(int nodeId) 
			throws XmlRpcException;
	public abstract boolean isAlbevanMoveIdValid(int nodeId) 
			throws XmlRpcException;
	public abstract boolean isWaypointIdValid(int nodeId) 
			throws XmlRpcException;

	/**
	 * Create new nodes.
	 * @return The node ID of the new node
	 * @throws XmlRpcException 
	 */
	public abstract int createNode(String nodeType) 
			throws XmlRpcException;
	/**
	 * Unlike createNode, these take no type string. The kind is fixed by the method, and each
	 * returns the new node ID.
	 */
	public abstract int createNewMoveJNode() 
			throws XmlRpcException;
	public abstract int createNewServoJNode() 
			throws XmlRpcException;
	public abstract int createNewPath() 
			throws XmlRpcException;
	public abstract int createNewForceNode() 
			throws XmlRpcException;
	public abstract int createNewAlbevanMoveNode() 
			throws XmlRpcException;
	public abstract int createNewWaypointNode() 
			throws XmlRpcException;
	/**
	 * Vectors and trajectories are plain Java lists of Double, so they can be sent as XML-RPC
	 * arrays. jointPositions and poses are lists of lists, one inner list per point.
	 */
	public abstract int createNewPathGeneratorNode(double toolSpeed, double spacing, 
			int pathType, int endingMode, int offsetType, 
			List<List<Double>> jointPositions, List<List<Double>> poses, 
			List<Double> originalReferenceFrame, List<Double> actualReferenceFrame) 
					throws XmlRpcException;
	/**
	 * Builds a path generator node from a JSON string instead of separate parameters, and returns
	 * the new node ID.
	 */
	public abstract int createPathGeneratorNodeFromJson(String jsonData) 
			throws XmlRpcException;


	/**
	 * Delete nodes.
	 * @param nodeId Node ID to be deleted
	 * @throws XmlRpcException 
	 */
	public abstract void deleteNode(int nodeId) 
			throws XmlRpcException;
	/**
	 * Takes no ID, unlike deleteNode. IDs that callers kept from earlier create calls should not
	 * be reused afterwards.
	 */
	public abstract void deleteAllNodes() 
			throws XmlRpcException;

	/**
	 * Use affine transform to pose with corresponding coordinate systems.
	 * @param pose The pose to apply the affine transform to
	 * @param frame1 The reference frame pose
	 * @param frame2 The desired frame pose
	 * @return A pose on the target frame with the corresponding affine transformation
	 * @throws XmlRpcException 
	 */
	public abstract List<Double> applyTransformationBetweenFrame1AndFrame2ToPose(
			List<Double> pose, List<Double> frame1, List<Double> frame2) 
					throws XmlRpcException;

	/**
	 * Use TCP transform to path json.
	 * @param json The JSON data of the path
	 * @return The json data of the path with the affine transformation 
	 * @throws XmlRpcException 
	 */
	public abstract String applyForwardTransformationToPathJson(String json)
			throws XmlRpcException;

	/**
	 * Convert nodes to json.
	 * @param nodeId The node ID to get the data from
	 * @return The data as a json string
	 */
	public abstract String nodeToJson(int nodeId);

	/**
	 * Apply json data to a node.
	 * @param nodeId The node ID to apply the json data to
	 * @param jsonData The data to apply to the node
	 * @throws XmlRpcException 
	 */
	public abstract int nodeFromJson(int nodeId, String jsonData)
			throws XmlRpcException;

	/**
	 * Clears any data on an existing path node
	 * @param pathId The path ID to clear
	 * @throws XmlRpcException 
	 */
	public abstract void clearPath(int pathId)
			throws XmlRpcException;

	/**
	 * Start recording waypoint on a path node.
	 * @param pathId The path ID to record into
	 * @throws XmlRpcException 
	 */
	public abstract void startPathRecording(int pathId)
			throws XmlRpcException;

	/**
	 * Stop recording waypoint on a path node.
	 * @param pathId The path ID to record into
	 * @return The number of waypoint recorded
	 * @throws XmlRpcException 
	 */
	public abstract int stopPathRecording(int pathId)
			throws XmlRpcException;

	/**
	 * Execute a path request on a path node then get the execution state and nextIdx
	 * @param pathId The path ID to move and get the request for
	 * @return The xml rpc request answer result containing the path execution state as well nextIdx 
	 * @throws XmlRpcException 
	 */
	public abstract XmlRpcRequestAnswer initPath(int pathId)
			throws XmlRpcException;

	/**
	 * Set the path tool speed.
	 * @param pathId The path ID to set the tool speed for
	 * @param toolSpeed The desired tool speed
	 * @throws XmlRpcException 
	 */
	public abstract void setPathToolSpeed(int pathId, double toolSpeed)
			throws XmlRpcException;

	/**
	 * Set the path speed factor.
	 * @param pathId The path ID to set the speed factor for
	 * @param speedFactor The desired speed factor
	 * @throws XmlRpcException 
	 */
	public abstract void setPathSpeedFactor(int pathId, double speedFactor)
			throws XmlRpcException;

	/**
	 * Set the path direction. The different choices are:
	 * - First : execute the path from the first waypoint to the last
	 * - Last : execute the path from the last waypoint to first
	 * - Random : execute the path in a random direction depending on the current waypoint index (execution state : pre pause index(initialIdx)
	 * - Change : execute the path in the invert direction of the last
	 * @param pathId The path ID to set the direction for
	 * @param pathDirection The desired path direction
	 * @throws XmlRpcException 
	 */
	public abstract void setPathDirection(int pathId, String pathDirection)
			throws XmlRpcException;
	
	/**
	 * Set the path relative motion. If true motion is relative to flange
	 * @param pathId The path ID to set the relative motion for
	 * @param pathRelative The desired relative flange motion
	 * @throws XmlRpcException 
	 */
	public abstract void setPathRelative(int pathId, boolean pathRelative)
			throws XmlRpcException;

	/**
	 * Returns a list of doubles for one waypoint of path pathId, addressed by its index in that
	 * path.
	 */
	public abstract List<Double> getPathJointPositionAt(int pathId,
			int waypointIndex) throws XmlRpcException;

	/**
	 * Set the tool speed to use while the path is executed.
	 * @param nodeId The node ID to set the tool speed for
	 * @param toolSpeed The desired tool speed
	 * @throws XmlRpcException
	 */
	public abstract void setAlbevanMoveToolSpeed(int nodeId, double toolSpeed)
			throws XmlRpcException;

	/**
	 * Set the tool space at which the waypoint will be executed. The different choices are:
	 * - Base : base frame
	 * - Tool : tool frame
	 * - Albevan : the UR base frame but with the Y and Z axis inverted
	 * - Custom : the user can define another base frame than the actual UR one
	 * @param nodeId The node ID to set the offset type for
	 * @param offsetType The offset type to use
	 * @param originPose The origin pose for the custom tool space
	 * @param computedOffset The computed offset
	 * @throws XmlRpcException
	 */
	public abstract void setAlbevanMoveOffsetType(int nodeId, int offsetType, List<Double> originPose, List<Double> computedOffset)
			throws XmlRpcException;

	/**
	 * Add a waypoint to the albevan move node.
	 * @param nodeId The node ID of the move node
	 * @param waypointId The waypoint ID to add
	 * @throws XmlRpcException
	 */
	public abstract void albevanMoveAddWaypoint(int nodeId, int waypointId)
			throws XmlRpcException;

	/**
	 * Takes no node ID, so the TCP offset pose is read once for the robot rather than per node.
	 */
	public abstract List<Double> getTcpOffsetPose() throws XmlRpcException;

}
