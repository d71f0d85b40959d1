/*
 * Stand-in for libgame.so, the game's native library: the game engine with the game built on it,
 * which is not part of this project and is not rebuilt. It implements JniTestHelper's two native
 * methods and nothing more. It writes on stderr, since a write on stdout from a test's JVM
 * corrupts surefire's channel.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_elrovel_diaozhatian_JniTestHelper_setPackageName(JNIEnv *env, jclass cls, jstring packageName)
{
	const char *name = (*env)->GetStringUTFChars(env, packageName, NULL);
	fprintf(stderr, "game: package %s\n", name);
	(*env)->ReleaseStringUTFChars(env, packageName, name);
}

/* Ends the app with Process.killProcess(Process.myPid()). */
JNIEXPORT void JNICALL Java_com_elrovel_diaozhatian_JniTestHelper_exitApp(JNIEnv *env, jclass cls)
{
	fprintf(stderr, "game: exit\n");
	jclass process = (*env)->FindClass(env, "android/os/Process");
	jmethodID myPid = (*env)->GetStaticMethodID(env, process, "myPid", "()I");
	jmethodID killProcess = (*env)->GetStaticMethodID(env, process, "killProcess", "(I)V");
	(*env)->CallStaticVoidMethod(env, process, killProcess, (*env)->CallStaticIntMethod(env, process, myPid));
}
