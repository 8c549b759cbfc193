package com.valmefen.mcbt.common.retrofit;

/**
 * The message-detail reply of the push server: the same envelope as ServerSetGcmResponse, whose
 * res_data holds the message.
 */
public class ServerGetGcmMsgDetailResponse extends ServerSetGcmResponse {
}
