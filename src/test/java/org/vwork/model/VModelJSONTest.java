package org.vwork.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.vwork.model.serialize.json.VJSONSerializeFactory;

import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentList;
import com.v.zy.model.RelaxCommentReply;
import com.v.zy.model.RelaxCommentReplyList;

/**
 * Writes models to JSON and reads them back through the serialize factory.
 */
public class VModelJSONTest {
	private final VJSONSerializeFactory json = VJSONSerializeFactory.getInstance();

	@Test
	public void presentAndAbsentFieldsStayApart() {
		RelaxComment comment = new RelaxComment();
		comment.setId(7);
		// Set to 0 so that a field set to its zero value can be told apart from one never set.
		comment.setReportNum(0);
		comment.setContent("好");

		String text = json.serialize(comment);
		// Fields never set are left out of the JSON.
		assertFalse(text.contains("status"));
		RelaxComment back = json.deserialize(text, new RelaxComment());

		assertEquals(7, back.getId());
		// Present even though 0 was written, because it was set.
		assertTrue(back.hasReportNum());
		assertEquals(0, back.getReportNum());
		assertEquals("好", back.getContent());
		assertFalse(back.hasStatus());
		assertFalse(back.hasNickname());
	}

	@Test
	public void nestedAndListModelsComeBackWithTheirItems() {
		RelaxCommentReply reply = new RelaxCommentReply();
		reply.setId(2);
		reply.setContent("回复");
		RelaxCommentReplyList replies = new RelaxCommentReplyList();
		replies.add(reply);
		RelaxComment comment = new RelaxComment();
		comment.setId(1);
		comment.setSubRelaxReplyList(replies);
		RelaxCommentList list = new RelaxCommentList();
		list.add(comment);

		RelaxCommentList back = json.deserialize(json.serialize(list), new RelaxCommentList());

		assertEquals(1, back.getCount());
		RelaxCommentReplyList backReplies = back.get(0).getSubRelaxReplyList();
		assertEquals(1, backReplies.getCount());
		assertEquals(2, backReplies.get(0).getId());
		assertEquals("回复", backReplies.get(0).getContent());
	}

	@Test
	public void unknownKeysAreIgnored() {
		// The unknown key holds an object, so a whole nested value must be skipped.
		RelaxComment back = json.deserialize("{\"id\":3,\"no_such_field\":{\"x\":1}}", new RelaxComment());

		assertEquals(3, back.getId());
	}

	@Test(expected = VModelAccessException.class)
	public void readingAnAbsentFieldThrows() {
		// Reading a field that was never set throws instead of giving a default.
		new RelaxComment().getStatus();
	}
}
