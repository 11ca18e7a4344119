/*
 * Stand-in for the game's C++ side (libgame.so): the natives that com.brarelia.pay.PayService declares.
 * Each callback logs its name (android.util.Log, tag "game"); payJavaIsInGame answers the Java
 * system property game.inGame (true while the game is in a level), false by default.
 */
#include <jni.h>

static void say(JNIEnv *env, const char *call) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, call));
}

JNIEXPORT void JNICALL Java_com_brarelia_pay_PayService_payJavaFail(JNIEnv *env, jclass cls) {
	say(env, "payJavaFail");
}

JNIEXPORT void JNICALL Java_com_brarelia_pay_PayService_payJavaSuccess(JNIEnv *env, jclass cls) {
	say(env, "payJavaSuccess");
}

JNIEXPORT void JNICALL Java_com_brarelia_pay_PayService_payJavaClose(JNIEnv *env, jclass cls) {
	say(env, "payJavaClose");
}

JNIEXPORT jboolean JNICALL Java_com_brarelia_pay_PayService_payJavaIsInGame(JNIEnv *env, jclass cls) {
	jclass b = (*env)->FindClass(env, "java/lang/Boolean");
	jmethodID get = (*env)->GetStaticMethodID(env, b, "getBoolean", "(Ljava/lang/String;)Z");
	return (*env)->CallStaticBooleanMethod(env, b, get, (*env)->NewStringUTF(env, "game.inGame"));
}
