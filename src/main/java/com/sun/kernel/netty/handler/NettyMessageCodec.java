/*
 * Netty codec that turns inbound JSON strings into request objects and outbound response objects
 * into length-prefixed JSON strings. On the way in, decode reads requestHeader.transCode, checks
 * that BeanReferenceBuilder knows that code, converts the JSON into a RequestMessage, attaches the
 * raw text and passes the result on. On the way out, encode serialises a ResponseMessage and puts
 * its GBK byte length in front. Any failure in decode throws, so the pipeline's exception handling
 * deals with bad input.
 */
package com.sun.kernel.netty.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.kernel.netty.common.BeanReferenceBuilder;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.utils.JsonUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NettyMessageCodec extends MessageToMessageCodec<String, ResponseMessage<?>> {

	private static final Logger log = LoggerFactory.getLogger(NettyMessageCodec.class);

	@Override
	protected void encode(ChannelHandlerContext ctx, ResponseMessage<?> msg, List<Object> out) throws Exception {
		log.info("NettyMessageCodec run....");
		// For a null message nothing is added to out.
		if (msg != null) {
			String json = msgToJson(msg);
			log.info("NettyMessageCodec json:" + json);
			out.add(json);
		}
	}

	/**
	 * 将响应转换为带长度前缀的json
	 * 
	 * @param msg
	 * @return
	 * @throws JsonProcessingException
	 */
	private String msgToJson(ResponseMessage<?> msg) throws JsonProcessingException {
		String json = JsonUtils.toJsonStr(msg);
		// 使用GBK进行编码
		byte[] jsonBytes = json.getBytes(Charset.forName("GBK"));
		// The prefix counts GBK bytes, not characters, and each Chinese character such as those in
		// "成功" takes two bytes. For example, a 120-byte body gives "000120120 bytes of JSON". The
		// six digits are a minimum, so a 1234567-byte body gets a seven-digit prefix.
		String lengthStr = formatJsonLength(jsonBytes.length);
		return lengthStr + json;
	}

	/**
	 * 对json长度字节进行封装，至少6位，不足补0
	 * 
	 * @param length
	 * @return
	 */
	private String formatJsonLength(int length) {
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// 设置返回的位数
		numberFormat.setMinimumIntegerDigits(6);
		// 不使用分组分隔符
		numberFormat.setGroupingUsed(false);
		return numberFormat.format(length);
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, String msg, List<Object> out) throws Exception {
		log.info("NettyMessageCodec decode json:{}", msg);
		String transCode = getTransCode(msg);
		RequestMessage<?> message = getRequestMessage(transCode, msg);
		// The raw text is kept so business code can parse the body again with its own type, as
		// BusinessNettyApiImpl does.
		message.setRequestJson(msg);
		out.add(message);
	}

	/**
	 * json字符串中提取出交易码
	 * 
	 * @param msg
	 * @return
	 * @throws Exception
	 */
	private String getTransCode(String msg) throws Exception {
		JSONObject jsonObject = JSONObject.fromObject(msg);
		// The header object is read back as text and parsed again. A missing "requestHeader" or
		// "transCode" key makes json-lib's getString throw, so the check below only catches an
		// empty value.
		String reqHeader = jsonObject.getString("requestHeader");
		JSONObject jsonReqHeader = JSONObject.fromObject(reqHeader);
		String transCode = jsonReqHeader.getString("transCode");
		if (transCode != null && !transCode.equals("")) {
			return transCode;
		} else {
			throw new Exception("交易码为空");
		}
	}

	/**
	 * 获取请求信息
	 * 
	 * @param transCode
	 * @param json
	 * @return RequestMessage<?>
	 * @throws Exception
	 */
	private RequestMessage<?> getRequestMessage(String transCode, String json) throws Exception {
		// The type reference is used only to test whether the code is known. convertRequestMessage
		// looks the code up again itself. An unknown code ends in "解析错误".
		TypeReference<?> valueReference = BeanReferenceBuilder.getTypeReference(transCode);
		if (valueReference != null) {
			return BeanReferenceBuilder.convertRequestMessage(json, transCode);
		} else {
			throw new Exception("解析错误");
		}
	}
}
