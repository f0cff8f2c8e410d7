/*
 * Drives each job of the applet end to end: a fresh Main is built and initialised before every
 * test, and the tests reach its five tabs through the content pane's first child. Most tests find
 * real components by type or button text with the recursive all helper, press them, and read the
 * results back from tables, text areas, labels and the Parameters and Employees tabs. The
 * calculate helper adds skills, types employee rows and presses Calculate, so the report test and
 * the graph test share one setup.
 */
package src;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/**
 * One test for each job the applet offers, each through Main as the host starts it
 */
public class JobsTest {

	private Main main;
	private JTabbedPane tabs;
	private Parameters parameters;
	private Employees employees;

	@Before
	public void init() {
		main = new Main();
		main.init();
		// The tab order is fixed by these casts: tab 0 must be Parameters and tab 1 Employees, or
		// every test fails in setup.
		tabs = (JTabbedPane) main.getContentPane().getComponent(0);
		parameters = (Parameters) tabs.getComponentAt(0);
		employees = (Employees) tabs.getComponentAt(1);
	}

	@Test
	public void startShowsTheFiveTabs() {
		// init alone, without any window being shown, must give the applet its 500 by 500 size.
		assertEquals(new Dimension(500, 500), main.getSize());
		String[] titles = new String[tabs.getTabCount()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = tabs.getTitleAt(i);
		assertArrayEquals(new String[] {"Parameters", "Employees", "Calculation", "Graph", "About"}, titles);
	}

	@Test
	public void addSkillTakesTheTypedNameOrTheDefaultTitle() {
		JTable table = all(parameters, JTable.class).get(0);
		JCheckBox random = all(parameters, JCheckBox.class).get(0);
		List<JSpinner> spinners = all(parameters, JSpinner.class);
		all(parameters, TextField.class).get(0).setText("Go");
		// With random off, the added row takes the spinner values 1, 2 and 3; with random on at
		// the second click, the typed name is ignored and the default title is used.
		random.setSelected(false);
		for (int i = 0; i < 3; i++)
			spinners.get(i).setValue(i + 1.0);
		button(parameters, "Add experance").doClick();
		random.setSelected(true);
		button(parameters, "Add experance").doClick();

		assertEquals(2, table.getRowCount());
		assertEquals("Go", table.getValueAt(0, 0));
		assertArrayEquals(new double[] {1, 2, 3}, parameters.getWeiths()[0], 0);
		assertEquals("Windows", table.getValueAt(1, 0));
		double[] weights = parameters.getWeiths()[1];
		for (int i = 0; i < 3; i++)
			assertEquals(weights[i], table.getValueAt(1, i + 1));
		// Generated weights must be non-decreasing across the three durations and lie between 0
		// and 10.
		assertTrue(0 <= weights[0] && weights[0] <= weights[1] && weights[1] <= weights[2] && weights[2] <= 10);
	}

	@Test
	public void deleteSkillRemovesTableRowAndDataKeepingTheSelection() {
		JTable table = all(parameters, JTable.class).get(0);
		addSkills(3);
		// Deleting the middle of three rows shifts the third row, Unix, up to index 1 and keeps
		// selection index 1; deleting again removes that last row and the selection falls back to
		// 0.
		table.setRowSelectionInterval(1, 1);
		button(parameters, "Delete row").doClick();
		assertEquals(2, table.getRowCount());
		assertEquals(2, parameters.getNr());
		assertEquals("Unix", table.getValueAt(1, 0));
		assertEquals("Unix", parameters.duomenysText[1]);
		assertEquals(table.getValueAt(1, 3), parameters.getWeiths()[1][2]);
		assertEquals(1, table.getSelectedRow());

		button(parameters, "Delete row").doClick();
		assertEquals(0, table.getSelectedRow());
		assertEquals("Linux", parameters.duomenysText[0]);
	}

	@Test
	public void goodnessButtonsSetDefaultMinimumMaximumAndRandomValues() {
		// Columns follow the order of goodness(): two goodness values, wait cost, sack cost, trend
		// and precision.
		double[] min = {-1, 0.01, 0, 0, -1, 1}, max = {1, 1, 1, 1, 1, 1000};
		button(parameters, "Minimum").doClick();
		assertArrayEquals(min, goodness(), 0);
		button(parameters, "Maximum").doClick();
		assertArrayEquals(max, goodness(), 0);
		button(parameters, "Defaults").doClick();
		assertArrayEquals(new double[] {0, 0.01, 0, 0, 0, 100}, goodness(), 0);
		button(parameters, "Generate").doClick();
		double[] generated = goodness();
		for (int i = 0; i < generated.length; i++)
			assertTrue(min[i] <= generated[i] && generated[i] <= max[i]);
		// Precision, the sixth value, is generated as a whole number.
		assertEquals(Math.rint(generated[5]), generated[5], 0);
	}

	@Test
	public void employeesAreGeneratedClearedCountedAndReadBack() {
		JTextArea area = all(employees, JTextArea.class).get(0);
		JLabel total = all(employees, JLabel.class).get(0);
		all(employees, TextField.class).get(0).setText("4");
		addSkills(2);
		button(employees, "Generate").doClick();
		// Each of the four rows holds one digit from 0 to 2 per skill, so adding a third skill
		// makes rows three digits long.
		assertTrue(area.getText().matches("([0-2]{2}\n){4}"));
		assertEquals("Total employees: 4", total.getText());

		addSkills(1);
		button(employees, "Generate").doClick();
		assertTrue(area.getText().matches("([0-2]{3}\n){4}"));

		button(employees, "Clear").doClick();
		assertEquals("", area.getText());
		assertEquals("Total employees: 0", total.getText());

		// Enter's release is fed straight to the key listeners to make the tab recount; getData
		// comes back skill by skill, so rows 012 and 201 give {0,2}, {1,0}, {2,1}.
		area.setText("012\n201\n");
		for (KeyListener listener : area.getKeyListeners())
			listener.keyReleased(new KeyEvent(area, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals("Total employees:  2", total.getText());
		assertArrayEquals(new int[][] {{0, 2}, {1, 0}, {2, 1}}, employees.getData());
	}

	@Test
	public void calculateWritesTheReport() {
		String[] lines = calculate().split("\n");
		assertEquals("Total employees:  20", lines[0]);
		assertEquals("Precision:  100", lines[2]);
		// The best employee is numbered from 1, hence best - 1 when indexing the data below.
		int best = Integer.parseInt(lines[4].substring("Best employee:  ".length()));
		assertTrue(lines[5].matches("\tGoodness: -?\\d.*") && lines[6].matches("\tImpression: -?\\d.*"));
		int chosen = Integer.parseInt(lines[8].substring("Choosed employees: ".length()));
		for (int k = 0; k < chosen; k++)
			assertTrue(lines[9 + 3 * k].matches("\tNr\\.\\d+"));
		int end = 9 + 3 * chosen;
		assertEquals("Parameters of best employee:", lines[end + 1]);
		assertEquals(end + 5, lines.length);
		// Every employee has levels of its own, so they name the best one
		for (int i = 0; i < 3; i++)
			assertEquals("\t\t" + parameters.duomenysText[i] + "\t-\t" + parameters.weiths[employees.getData()[i][best - 1]], lines[end + 2 + i]);
	}

	@Test
	public void graphShowsNoDataThenTheCalculation() {
		GraphResults graph = (GraphResults) tabs.getComponentAt(3);
		BufferedImage image = paint(graph);
		// Before any calculation the graph shows light gray but no blue.
		assertTrue(colours(image).contains(Color.lightGray.getRGB()));
		assertFalse(colours(image).contains(Color.blue.getRGB()));

		calculate();
		Set<Integer> colours = colours(paint(graph));
		for (Color colour : new Color[] {Color.black, Color.blue, Color.magenta})
			assertTrue(colours.contains(colour.getRGB()));
	}

	@Test
	public void aboutShowsTheTextLineByLine() {
		List<JLabel> labels = all((About) tabs.getComponentAt(4), JLabel.class);
		assertEquals(16, labels.size());
		assertEquals("Optimal Employment Problem:  ", labels.get(0).getText());
		assertEquals("Algorithm: \"Multi-Marriage\"", labels.get(4).getText());
	}

	/** Types 20 employees with levels of their own for three skills, then presses Calculate */
	private String calculate() {
		TextResults results = (TextResults) tabs.getComponentAt(2);
		addSkills(3);
		String rows = "";
		for (int i = 0; i < 20; i++)
			rows += i / 9 + "" + i / 3 % 3 + i % 3 + "\n";
		all(employees, JTextArea.class).get(0).setText(rows);
		button(results, "Calculate").doClick();
		return all(results, JTextArea.class).get(0).getText();
	}

	private void addSkills(int count) {
		for (int i = 0; i < count; i++)
			button(parameters, "Add experance").doClick();
	}

	private double[] goodness() {
		return new double[] {parameters.getGoodness()[0], parameters.getGoodness()[1], parameters.getWaitCost(),
				parameters.getSackCost(), parameters.getTrend(), parameters.getPrecision()};
	}

	/** Paints the graph tab's one canvas; the rows of the legend are left out */
	private BufferedImage paint(GraphResults graph) {
		List<GraphCanvas> canvases = all(graph, GraphCanvas.class);
		assertEquals(1, canvases.size());
		// The canvas is sized to the image and painted straight into its graphics, with no window
		// shown.
		canvases.get(0).setSize(400, 400);
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		canvases.get(0).paint(image.getGraphics());
		// The bottom 20 of the 400 rows are cut off, dropping the legend.
		return image.getSubimage(0, 0, 400, 380);
	}

	private static Set<Integer> colours(BufferedImage image) {
		Set<Integer> colours = new HashSet<Integer>();
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				colours.add(image.getRGB(x, y));
		return colours;
	}

	private static JButton button(Container container, String text) {
		for (JButton button : all(container, JButton.class))
			if (text.equals(button.getText()))
				return button;
		// A missing button fails the test with the text that was sought.
		throw new AssertionError("no button " + text);
	}

	/**
	 * Depth first, each child is added before its own descendants, so get(0) is the first match in
	 * that order.
	 */
	private static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}
}
