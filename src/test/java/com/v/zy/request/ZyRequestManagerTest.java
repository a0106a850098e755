package com.v.zy.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.vwork.comm.request.AVReqTaskListener;
import org.vwork.comm.request.VHttpRequester;
import org.vwork.comm.request.VReqResultContext;
import org.vwork.utils.base.VParams;

import android.os.Looper;

import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import stubserver.StubServer;

/**
 * Sends requests through ZyRequestManager and the HTTP requester to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ZyRequestManagerTest {
	/**
	 * Each test starts its own server on a free port and stops it afterwards.
	 */
	private StubServer server;

	/** Records the outcome of one request. */
	static class Outcome extends AVReqTaskListener {
		VReqResultContext result;
		/**
		 * 0 means no failure yet, so await cannot tell a failure code of 0 from no answer.
		 */
		int failure;

		@Override
		protected void taskSucceed(VReqResultContext context) {
			result = context;
		}

		@Override
		protected void taskFailed(int code, String info, VReqResultContext context) {
			failure = code;
		}

		Outcome await() throws InterruptedException {
			// Waits up to 500 × 10 ms, about 5 s, and stops early once either callback has run.
			// Idling the main looper runs any callback posted to it.
			for (int i = 0; i < 500 && result == null && failure == 0; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
			return this;
		}
	}

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private ZyRequestManager manager(int port) {
		ZyRequestManager manager = new ZyRequestManager(new VParams());
		// "h" is the requester name each call below passes back in.
		manager.add("h", new VHttpRequester("http://127.0.0.1:" + port + "/"));
		return manager;
	}

	@Test
	public void searchReturnsTheStoredBooksThatMatch() throws Exception {
		VZyBook query = new VZyBook();
		query.setName("数学");
		query.setSubjectId(2);
		query.setGradeId(-1);
		query.setPage(0);
		query.setNumPerPage(20);
		Outcome outcome = new Outcome();
		manager(server.port()).bindBookDevice("h", query, -1L, "client", outcome);

		VZyBookList books = outcome.await().result.getModelArg(0, new VZyBookList());
		assertEquals(1, books.getCount());
		assertEquals(server.table("books").getJSONObject(0).getString("name"), books.get(0).getName());
		// The result's second argument is expected to be 1 for this one match.
		assertEquals(1, outcome.result.getIntArg(1));
	}

	@Test
	public void serverErrorCodeReachesTaskFailed() throws Exception {
		// This handler makes the request fail with code 1003, which must arrive unchanged in
		// taskFailed.
		server.on(101314, (args, files) -> {
			throw new StubServer.Fail(1003, "冻结");
		});
		Outcome outcome = new Outcome();
		manager(server.port()).fetchConfig("h", outcome);

		assertEquals(1003, outcome.await().failure);
	}

	@Test
	public void refusedConnectionReachesTaskFailedWithNetworkCode() throws Exception {
		int port;
		// Takes a free port and closes it again, so nothing listens there and connecting is
		// refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Outcome outcome = new Outcome();
		manager(port).fetchConfig("h", outcome);

		assertEquals(VHttpRequester.ERROR_CONNECT, outcome.await().failure);
	}
}
