/*
 * Holds one Camera2CameraInfoImpl reference, set once by the constructor and never changed.
 */
package camera;

import camera2.Camera2CameraInfoImpl;

public final class Camera2CameraInfoHolder {
    private final Camera2CameraInfoImpl cameraInfo;

    public Camera2CameraInfoHolder(Camera2CameraInfoImpl camera2CameraInfoImpl) {
        this.cameraInfo = camera2CameraInfoImpl;
    }

}
