/*
 * Builds the SDK init request from the package name, app id and app key, and decodes the server's
 * reply. Unlike the login request, its parameters are encrypted with the init key and
 * byte-encoded. They are sent with devAppId and a signature over the encoded payload, keyed by the
 * app key. Replies arrive as protobuf or encrypted JSON, and both paths record retCode.
 */
package com.xiaomi.gamecenter.sdk.milink;

import logging.Logger;

import crypto.ByteEncoder;
import crypto.CipherUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.entry.MilinkInitResult;
import com.xiaomi.gamecenter.sdk.protocol.MessageMethod;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;
import com.xiaomi.gamecenter.sdk.protocol.encipher.MilinkLoginEncipher;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.InitProto;

public class MilinkInitReq extends MilinkBaseRequest {

	public MilinkInitReq(Context context, MiAppEntry entry) {
		super(context, "appunion.sdk.account.init", entry);
		method = MessageMethod.POST;

		InitProto.AppUnionSdkInitReq.Builder builder = InitProto.AppUnionSdkInitReq.newBuilder();
		builder.setPackageName(context.getPackageName());
		builder.setDevAppId(entry.getNewAppId());
		builder.setAppKey(entry.getAppKey());
		request = builder.build();
	}

	@Override
	public final GeneratedMessageV3 parseProtoResponse(byte[] data) throws InvalidProtocolBufferException {
		InitProto.AppUnionSdkInitRsp rsp = InitProto.AppUnionSdkInitRsp.parseFrom(data);
		if(rsp != null)
		{
			retCode = rsp.getRetCode();
		}
		return rsp;
	}


	@Override
	public final boolean isEncrypted() {
		return true;
	}

	@Override
	public final GeneratedMessageV3 parseJsonResponse(byte[] data) {
		try {
			String encryptedStrResult = new String(data, "UTF-8");
			String resultStr = CipherUtils.decrypt(encryptedStrResult, ProDefine.CIPHER_KEY);
			JSONObject jsonObject = null;
			try {
				// A reply that does not decrypt to JSON returns null at once, leaving retCode
				// unchanged.
				jsonObject = new JSONObject(resultStr);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			// Exceptions raised while building the result from the JSON are caught by the outer
			// handler, which returns null.
			MilinkInitResult result = MilinkInitResult.fromJson(jsonObject);
			retCode = result.getRetCode();
			GeneratedMessageV3 message = result.toInitRsp();

			return message;
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final String buildRequestParams() {
		try {
			if(request == null)
				return null;
			Map<Descriptors.FieldDescriptor, Object> params1 = request.getAllFields();

			StringBuffer sBuffer = new StringBuffer();

			String paramStr = formatter.format(params1);
			if(Logger.debugEnabled){
				Logger.logDebug("Milink("+path+")-->Http params:"+paramStr);
			}
			// An empty formatted message sends nothing; the caller gets null.
			if(TextUtils.isEmpty(paramStr)){
				return null;
			}
			byte[] symmerticKey = ProDefine.INIT_KEY.getBytes();
			try {
				// Encrypts with the init key bytes and encodes the ciphertext as text; on failure
				// null is returned, so plaintext is never sent.
				String encodePData = ByteEncoder.encode(CipherUtils.encryptWithKey(paramStr, symmerticKey));
				paramStr = encodePData;
			}catch (Exception e){
				e.printStackTrace();
				return null;
			}
			sBuffer.append("p=" + URLEncoder.encode(paramStr, "UTF-8"));
			sBuffer.append("&devAppId="+entry.getNewAppId());
			// The signature covers the encoded ciphertext before URL encoding. It needs encipher
			// to have been set by initEncipher; a null encipher throws, and the outer catch turns
			// that into null.
			sBuffer.append("&sign="+URLEncoder.encode(encipher.sign(paramStr.getBytes(), entry.getAppKey()),"UTF-8"));
			return sBuffer.toString();
		} catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public final void initEncipher() {
		if (encipher == null) {
			encipher = new MilinkLoginEncipher();
		}
	}

	@Override
	public final String getPath() {
		return ProDefine.INIT_PATH;
	}
}
