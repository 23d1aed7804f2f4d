// Stand-in for the Criteo SDK (not the real SDK): load error codes.
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_NO_FILL
}
