// Stand-in for TakePhoto 4.x InvokeListener: asked before each TakePhoto call whether its permissions are in place.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
