package com.v.zy.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.vwork.model.serialize.json.VJSONSerializeFactory;

/**
 * A book and a user with their nested models survive a JSON round trip.
 */
public class VZyModelRoundTripTest {
	/**
	 * One shared factory does both the serializing and the deserializing.
	 */
	private final VJSONSerializeFactory json = VJSONSerializeFactory.getInstance();

	@Test
	public void bookKeepsCatalogAndAnswers() {
		VZyCatalog catalog = new VZyCatalog();
		catalog.setChapterId(7);
		catalog.setChapterName("第一章");
		catalog.setFailState("模糊");
		VZyUserAnswerPath path = new VZyUserAnswerPath();
		path.setAnswer("a/1.jpg");
		VZyUserAnswer answer = new VZyUserAnswer();
		answer.setId(3);
		answer.setUid(9);
		// The answer list is created before adding, so nothing rests on a new model already having
		// one.
		answer.setAnswerList(new VZyUserAnswerPathList());
		answer.getAnswerList().add(path);
		VZyBook book = new VZyBook();
		book.setId(1);
		book.setName("数学");
		book.setQuestionTotalCount(20);
		book.setCatalogInfo(catalog);
		book.setUserAnswerList(new VZyUserAnswerList());
		book.getUserAnswerList().add(answer);

		String text = json.serialize(book);
		// deserialize fills the given empty instance.
		VZyBook back = json.deserialize(text, new VZyBook());

		// Serializing the copy must give the same text, so no field is lost or renamed on the way
		// back.
		assertEquals(text, json.serialize(back));
		assertEquals(1, back.getId());
		assertEquals("数学", back.getName());
		assertEquals(20, back.getQuestionTotalCount());
		assertEquals(7, back.getCatalogInfo().getChapterId());
		assertEquals("第一章", back.getCatalogInfo().getChapterName());
		assertEquals("模糊", back.getCatalogInfo().getFailState());
		VZyUserAnswer answerBack = back.getUserAnswerList().get(0);
		assertEquals(3, answerBack.getId());
		assertEquals(9, answerBack.getUid());
		assertEquals("a/1.jpg", answerBack.getAnswerList().get(0).getAnswer());
	}

	@Test
	public void userKeepsPlaceSchoolAndGrade() {
		VZyUser user = new VZyUser();
		user.setId(5);
		user.setNickname("小明");
		// Each nested model is set before its fields are filled through the getter.
		user.setProvince(new VZyProvince());
		user.getProvince().setId(11);
		user.getProvince().setName("北京");
		user.setCity(new VZyCity());
		user.getCity().setId(12);
		user.getCity().setName("海淀");
		user.getCity().setType(1);
		user.setSchool(new VZySchool());
		user.getSchool().setId(13);
		user.getSchool().setName("第一中学");
		user.setGrade(new VZyGrade());
		user.getGrade().setId(14);
		user.getGrade().setName("七年级");
		user.getGrade().setType(3);

		String text = json.serialize(user);
		VZyUser back = json.deserialize(text, new VZyUser());

		// The same text both ways proves province, city, school and grade all survive nested.
		assertEquals(text, json.serialize(back));
		assertEquals(5, back.getId());
		assertEquals("小明", back.getNickname());
		assertEquals(11, back.getProvince().getId());
		assertEquals("北京", back.getProvince().getName());
		assertEquals(12, back.getCity().getId());
		assertEquals("海淀", back.getCity().getName());
		assertEquals(1, back.getCity().getType());
		assertEquals(13, back.getSchool().getId());
		assertEquals("第一中学", back.getSchool().getName());
		assertEquals(14, back.getGrade().getId());
		assertEquals("七年级", back.getGrade().getName());
		assertEquals(3, back.getGrade().getType());
	}
}
