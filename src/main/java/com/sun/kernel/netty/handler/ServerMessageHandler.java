/*
 * Inbound handler that passes each decoded RequestMessage to a shared worker pool. The worker
 * routes the request by transaction code through CommonBusinessManager, together with the injected
 * BusinessNettyApiServer, writes the response and closes the connection. Static counters for
 * request count and total response time are shared by every handler instance. THREAD reads them to
 * print throughput and the average response time every two seconds. Messages that are not
 * RequestMessage are counted and then ignored.
 */
package com.sun.kernel.netty.handler;

import com.sun.kernel.netty.common.CommonBusinessManager;
import com.sun.kernel.netty.common.RequestMessage;
import com.sun.kernel.netty.common.ResponseMessage;
import com.sun.kernel.netty.service.BusinessNettyApiServer;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerMessageHandler extends ChannelInboundHandlerAdapter {
	
	private static final Logger log = LoggerFactory.getLogger(ServerMessageHandler.class);
	
	/**
	 * The pool has a fixed size of twice the CPU count and a queue bounded at 10000 tasks. When
	 * the queue is full, execute throws RejectedExecutionException out of channelRead, and the
	 * pipeline then passes it to exceptionCaught, which closes the channel.
	 */
	private static final ExecutorService workerThreadService = blockingExecutors(Runtime.getRuntime().availableProcessors() * 2);

	
    private BusinessNettyApiServer apiServer;

    public ServerMessageHandler() {}

    public ServerMessageHandler(BusinessNettyApiServer apiServer) {
        this.apiServer = apiServer;
    }
	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		long beginTime = System.currentTimeMillis();
		// The count is raised before the type check, so non-request messages also raise qps and
		// lower the average time.
		totalRequest.incrementAndGet();
		if(msg instanceof RequestMessage<?>){
			try{
				workerThreadService.execute(() -> {
					try {
						ResponseMessage<?> resp = handler((RequestMessage<?>)msg);
						// The elapsed time runs from the read on the I/O thread to the business
						// result. It includes time spent waiting in the queue but not the write.
						totalResponseTime.addAndGet(System.currentTimeMillis() - beginTime);
						//写完消息自动关闭连接
						if (resp != null) {
							// The CLOSE listener closes the channel once the write future
							// completes. A null response writes nothing and leaves the connection
							// open.
							ctx.channel().writeAndFlush(resp).addListener(ChannelFutureListener.CLOSE);
					    }
						log.info("服务器发送给客户端的数据:{},返回结果:{}", msg, resp);
					} catch (Exception e) {
						// Business exceptions are printed and, like pipeline exceptions, close the
						// connection without a reply.
						e.printStackTrace();
						ctx.close();
					}
				});
			}finally {
	            // Runs on the I/O thread right after the task is submitted.
	            // ReferenceCountUtil.release only acts on ReferenceCounted objects and returns
	            // false for any other object.
	            ReferenceCountUtil.release(msg);
	        }
		}
	}

	// 统计 ：  qps:平均每秒请求数  avg_response_time：平均响应时间
    private static AtomicLong beginTime = new AtomicLong(0);
    private static AtomicLong totalResponseTime = new AtomicLong(0);
    private static AtomicInteger totalRequest = new AtomicInteger(0);
    /**
     * Prints qps and average response time every two seconds. NettyServerApplication starts it
     * once the server is bound, and qps counts from then.
     */
    public static final Thread THREAD = new Thread(
        () -> {
          try {
            beginTime.set(System.currentTimeMillis());
            while (true) {
              long duration = System.currentTimeMillis() - beginTime.get();
              // No sleep on this path, so the loop spins until the clock moves past the start
              // time.
              if (duration ==0 )continue;
              // For example, 500 requests in 2000 ms gives 1000*500/2000 = 250 qps (long
              // division). A total of 800 ms over those 500 requests gives an average of 1.6 ms.
              // Before the first request the average is 0f/0, which prints NaN.
              System.out.println("qps: "+ 1000 * totalRequest.get() / duration + ", avg response time: " + (float)totalResponseTime.get()/totalRequest.get());
              Thread.sleep(2000);
            }
          }catch (InterruptedException e){
            //不处理
          }
        }
    );

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        System.out.println("服务端接收数据完毕..");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // The channel is closed before logging, and only the cause's message is printed, without
        // the stack trace.
        ctx.close();
        System.out.println("异常信息：\r\n" + cause.getMessage());
    }

	public BusinessNettyApiServer getApiServer() {
		return apiServer;
	}

	public void setApiServer(BusinessNettyApiServer apiServer) {
		this.apiServer = apiServer;
	}

    private ResponseMessage<?> handler(RequestMessage<?> requestMessage) throws Exception {
        // A request without a header throws NullPointerException here. The worker's catch block
        // then closes the channel.
        String transCode = requestMessage.getRequestHeader().getTransCode();
        return CommonBusinessManager.createBusiness(transCode, requestMessage,apiServer);
    }
    
    private static ExecutorService blockingExecutors(int size) {
        return new ThreadPoolExecutor(size, size, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(10000));
    }
}
