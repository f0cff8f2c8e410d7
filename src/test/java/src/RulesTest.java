package src;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The rules that the jobs rest on: calculation, Gauss draws, employee rows and generated values
 */
public class RulesTest {

	@Test
	public void calculationsNormaliseHireByCriticalPointAndDivorceCostAndFindTheBest() {
		// Level 0 has weight 0 and the dispersions are 0, so both spreads are 0 and the draws give
		// their means: goodness and impression rise by the trend
		double sackCost = 0.3;
		Calculations calculations = new Calculations(2, new double[] {1, 3}, new double[] {0, 0},
				new double[][] {{0, 1, 3}, {0, 2, 2}}, new double[] {0, 0.5}, new int[2][20], 0, sackCost, 0.05, 50);
		calculations.calculate();

		assertArrayEquals(new double[] {0.25, 0.75}, calculations.massAver, 1e-12);
		assertArrayEquals(new double[] {0, 0.25, 0.75}, calculations.massWeig[0], 1e-12);
		assertArrayEquals(new double[] {0, 0.5, 0.5}, calculations.massWeig[1], 1e-12);

		double[] goodness = calculations.getGoodness(), impression = calculations.getImpression();
		for (double value : goodness)
			assertTrue(value <= goodness[calculations.getBest()]);

		// A candidate reaches its critical point; after the first, it must beat the last hire by sackCost
		List<Integer> expected = new ArrayList<Integer>();
		int hired = -1;
		for (int i = 0; i < 20; i++)
			if (calculations.getAllCritical()[i] <= impression[i] && (hired == -1 || impression[i] >= impression[hired] + sackCost))
				expected.add(hired = i);
		assertTrue(expected.size() >= 2);
		assertEquals(expected.size(), calculations.getAllChoosedNum());
		for (int k = 0; k < expected.size(); k++)
			assertEquals((int) expected.get(k), calculations.getChoosedEmployees()[k]);
	}

	@Test
	public void gaussDensitySumsToOneAndDrawsAreNumbers() {
		Gauss gauss = new Gauss();
		double sum = 0;
		for (int i = 0; i < 400; i++)
			sum += gauss.probability(0.5, -3 + 6.0 * i / 400, 0.0, 6.0, 400);
		assertEquals(1, sum, 0.01);
		assertEquals(3.0, gauss.nextGauss(0.0005, 3.0), 0);
		for (int i = 0; i < 10000; i++)
			assertFalse(Double.isNaN(gauss.nextGauss(1.0, 0.0)));
	}

	@Test
	public void employeeRowsNotOneDigitPerSkillGiveNull() {
		Parameters parameters = new Parameters();
		parameters.setNr(2);
		Employees employees = new Employees(parameters);
		employees.setData(new String[] {"01", "2"});
		assertNull(employees.getData());
	}

	@Test
	public void fieldClampsGeneratedValuesToItsRange() {
		Field field = new Field("Value", Field.TOP, 0.5, 0.0, 1.0, 0.01);
		for (int i = 0; i < 50; i++) {
			field.setValues(Field.GEN_VALUES, 10.0);
			assertTrue(field.getValue() >= 0 && field.getValue() <= 1);
			field.setValues(Field.GEN_VALUES_INT, 10.0);
			assertTrue(field.getValue() >= 0 && field.getValue() <= 1);
		}
	}
}
