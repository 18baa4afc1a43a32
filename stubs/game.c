/*
 * Stand-in for the native game libgame (the C++ game is not rebuilt): each native method that the Java side
 * calls logs its name and arguments through android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *text) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

/* Copies the string's UTF-8 text into out, and gives back what it borrowed from the JVM. */
static const char *chars(JNIEnv *env, jstring s, char out[512]) {
	if (!s)
		return "null";
	const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(out, 512, "%s", utf);
	(*env)->ReleaseStringUTFChars(env, s, utf);
	return out;
}

static void logData(JNIEnv *env, const char *name, jstring data) {
	char text[2048], d[512];
	snprintf(text, sizeof text, "%s(\"%s\")", name, chars(env, data, d));
	logCall(env, text);
}

#define DATA_CALL(cls, name) JNIEXPORT void JNICALL Java_com_caltarel_SkyRaiders_##cls##_##name( \
	JNIEnv *env, jclass c, jstring data) { logData(env, #name, data); }

DATA_CALL(ChartBoost, nativeChartBoostDidCompleteRewardedVideo)
DATA_CALL(Vungle, nativeVungleStart)
DATA_CALL(Vungle, nativeVungleFinished)
DATA_CALL(Vungle, nativeVungleCachedAdAvailable)
DATA_CALL(Vungle, nativeVungleAdUnavailable)
DATA_CALL(InApps, nativeResultPurchase)

JNIEXPORT void JNICALL Java_com_caltarel_SkyRaiders_InApps_nativeResultDetails(JNIEnv *env, jclass c,
		jboolean result, jfloat priceValue, jstring priceText, jstring productId, jstring description,
		jstring title, jstring currency) {
	char text[2048], p[512], i[512], d[512], t[512], u[512];
	snprintf(text, sizeof text, "nativeResultDetails(%s, %.2f, \"%s\", \"%s\", \"%s\", \"%s\", \"%s\")",
		result ? "true" : "false", priceValue, chars(env, priceText, p), chars(env, productId, i),
		chars(env, description, d), chars(env, title, t), chars(env, currency, u));
	logCall(env, text);
}
