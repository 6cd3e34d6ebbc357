/*
 * Stand-in for the 3D engine SDK's native library, which no registry serves: the JNI functions
 * for the natives of the first commit's com/lorravel/teapi wrappers that the app reaches.
 * The objects live in the Java stand-in (com.lorravel.teapi.ISGWorld), which keeps them by
 * handle; each function asks it. Built by scripts/build-native.sh into libteapi_standin.so.
 */
#include <jni.h>

/* ITerrainLabel.getID(): the id the world keeps for the label's handle, or null with the error
 * recorded for TEErrorHelper.ThrowExceptionOnError(). */
JNIEXPORT jstring JNICALL
Java_com_lorravel_teapi_ITerrainLabel_NativeGetID(JNIEnv *env, jclass cls, jint ptr)
{
    (void) cls;
    jclass world = (*env)->FindClass(env, "com/lorravel/teapi/ISGWorld");
    if (world == NULL) return NULL;
    jmethodID idOfHandle = (*env)->GetStaticMethodID(env, world, "IdOfHandle", "(I)Ljava/lang/String;");
    if (idOfHandle == NULL) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, world, idOfHandle, ptr);
}
