/*
 * Builds the input panel for the calculation: six goodness fields with buttons that set them all
 * to defaults, minimums, maximums or generated values, and a table of skills entered row by row.
 * Each added skill is stored in two parallel arrays, duomenys for five numbers and duomenysText
 * for its name, with nr counting the live rows. Add writes the arrays and then appends a table
 * row, and delete removes the table row and then shifts the arrays, so table row i and array row i
 * stay the same skill. The getters copy the first nr rows out for the calculation, and wasEdit
 * records that the rows changed.
 */
package src;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class Parameters extends JPanel
{
	private JPanel inputPanel;
	private JPanel tablePanel;
	private JPanel goodnessPanel;
	private JPanel goodnessButtonPanel;
	private JPanel bottomPanel;
	private JPanel operationsPanel;
	private JButton defaultsButton;
	private JButton minimumButton;
	private JButton maximumButton;
	private JButton generateButton;
	private JButton addButton;
	private JButton deleteButton;
	private Field averageField;
	private Field dispersionField;
	private Field waitCostField;
	private Field divorceCostField;
	private Field trendField;
	private Field precisionField;
	private JCheckBox checkBox;
	
	public String[] titles;
	/**
	 * Labels for the three experience ranges, used as titles of the term fields; TextResults
	 * indexes this array with values from employee data, so only indexes 0 to 2 are valid.
	 */
	public String[] weiths = new String[3];
	private String[] sTitles;
	
	private MyTable myTable;
	private Field shortTermField;
	private Field midTermField;
	private Field longTermField;
	/**
	 * One row per skill: column 0 average, column 1 dispersion, columns 2 to 4 the short, mid and
	 * long term weights; only rows below nr hold live data and at most 1000 rows fit.
	 */
	private double[][] duomenys = new double[1000][5];
	public String[] duomenysText = new String[1000];
	/**
	 * Number of live rows, raised by add and lowered by deleteRow; it matches the table's row
	 * count while rows change only through these buttons.
	 */
	private int nr = 0;
	
	private TxtField txtField;
	
	/**
	 * Set to true by every add or delete so a caller can see the skill list changed; only
	 * setWasEdit clears it.
	 */
	private boolean wasEdit;
	
	public Parameters()
	{
		
		// Default names for the first 18 rows added with an empty name; later rows get a generated
		// name instead.
		sTitles = new String[18];
		sTitles[0] = "Linux";
		sTitles[1] = "Windows";
		sTitles[2] = "Unix";
		sTitles[3] = "Novell netware";
		sTitles[4] = "C++";
		sTitles[5] = "Java";
		sTitles[6] = "Pascal";
		sTitles[7] = "Delphi";
		sTitles[8] = "Visual Basic";
		sTitles[9] = "HTML";
		sTitles[10] = "XML";
		sTitles[11] = "Cold Fusion";
		sTitles[12] = "PHP";
		sTitles[13] = "Perl";
		sTitles[14] = "JavaScript";
		sTitles[15] = "VBScript";
		sTitles[16] = "WAP";
		sTitles[17] = "ASP";
		
		wasEdit = false;
		

		tablePanel = new JPanel();
			tablePanel.setOpaque(true);
		goodnessPanel = new JPanel();
		
		averageField = new Field("Average", Field.LEFT, 0.0, -1.0, 1.0, 0.01);
		dispersionField = new Field("Dispersion", Field.LEFT, 0.01, 0.01, 1.0, 0.01);
		waitCostField = new Field("Waiting Cost", Field.LEFT, 0.0, 0.0, 1.0, 0.01);
		divorceCostField = new Field("Divorce Cost", Field.LEFT, 0.0, 0.0, 1.0, 0.01);
		trendField = new Field("Trend", Field.LEFT, 0.0, -1.0, 1.0, 0.01);
		precisionField = new Field("Precision", Field.LEFT, 100.0, 1.0, 1000.0, 1.0);
		
		GridLayout gridLayout = new GridLayout(2,3);
		gridLayout.setHgap(10);
		goodnessPanel.setLayout(gridLayout);
		goodnessPanel.add(averageField);
		goodnessPanel.add(dispersionField);
		goodnessPanel.add(waitCostField);
		goodnessPanel.add(divorceCostField);
		goodnessPanel.add(trendField);
		goodnessPanel.add(precisionField);
			
		goodnessButtonPanel = new JPanel();
		defaultsButton = new JButton("Defaults");
		minimumButton = new JButton("Minimum");
		maximumButton = new JButton("Maximum");
		generateButton = new JButton("Generate");
		addButton = new JButton("Add experance");
		deleteButton = new JButton("Delete row");
		goodnessButtonPanel.setLayout(new FlowLayout());
		goodnessButtonPanel.add(defaultsButton);
		goodnessButtonPanel.add(minimumButton);
		goodnessButtonPanel.add(maximumButton);
		goodnessButtonPanel.add(generateButton);
		
		defaultsButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				averageField.setValues(Field.DEFAULT_VALUES);
				dispersionField.setValues(Field.DEFAULT_VALUES);
				waitCostField.setValues(Field.DEFAULT_VALUES);
				divorceCostField.setValues(Field.DEFAULT_VALUES);
				trendField.setValues(Field.DEFAULT_VALUES);
				precisionField.setValues(Field.DEFAULT_VALUES);
			}
		});
		
		minimumButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				averageField.setValues(Field.MIN_VALUES);
				dispersionField.setValues(Field.MIN_VALUES);
				waitCostField.setValues(Field.MIN_VALUES);
				divorceCostField.setValues(Field.MIN_VALUES);
				trendField.setValues(Field.MIN_VALUES);
				precisionField.setValues(Field.MIN_VALUES);
			}
		});
		
		maximumButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				averageField.setValues(Field.MAX_VALUES);
				dispersionField.setValues(Field.MAX_VALUES);
				waitCostField.setValues(Field.MAX_VALUES);
				divorceCostField.setValues(Field.MAX_VALUES);
				trendField.setValues(Field.MAX_VALUES);
				precisionField.setValues(Field.MAX_VALUES);
			}
		});
		
		generateButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				averageField.setValues(Field.GEN_VALUES, 0.5);
				dispersionField.setValues(Field.GEN_VALUES, 0.1);
				waitCostField.setValues(Field.GEN_VALUES, 0.1);
				divorceCostField.setValues(Field.GEN_VALUES, 0.1);
				trendField.setValues(Field.GEN_VALUES, 0.1);
				precisionField.setValues(Field.GEN_VALUES_INT, 500.0);
			}
		});

	
		
		
		addButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
						
				// Average and dispersion are always random, from 0 to 5 and from 0 to 1, and are
				// never taken from a field or shown in the table.
				duomenys[nr][0] = generator(0.0,5.0);
				duomenys[nr][1] = generator(0.0,1.0);
				duomenys[nr][2] = shortTermField.getValue();
				duomenys[nr][3] = midTermField.getValue();
				duomenys[nr][4] = longTermField.getValue();
				
				// An empty name takes a default from the row index: with nr 3 the name is "Novell
				// netware", and with nr 20 it is "Name20".
				if (txtField.textField.getText().length() == 0) 
				{
					if (nr < 18) duomenysText[nr] = sTitles[nr];
						else duomenysText[nr] = "Name" + nr;
					if (checkBox.isSelected()) 
					{
						// The weights are drawn as a chain so that long is at least mid and mid is
						// at least short: long falls between 3 and 10, and if long is 7.25 then
						// mid falls between 0 and 7.25. This replaces the values read from the
						// three term fields.
						duomenys[nr][4] = generator(3.0, 10.0);
						duomenys[nr][3] = generator(0.0, duomenys[nr][4]);
						duomenys[nr][2] = generator(0.0, duomenys[nr][3]);
					}
				}
				else 
				{
					duomenysText[nr] = txtField.textField.getText();
					if (checkBox.isSelected()) 
					{
						duomenys[nr][4] = generator(3.0, 10.0);
						duomenys[nr][3] = generator(0.0, duomenys[nr][4]);
						duomenys[nr][2] = generator(0.0, duomenys[nr][3]);
					}
				}
				
				// The table row shows only the name and the three weights, in the same order as
				// columns 2 to 4 of duomenys.
				Object[] data = {duomenysText[nr],
								 duomenys[nr][2], 
								 duomenys[nr][3], 
								 duomenys[nr][4]};
				
				myTable.model.addRow(data);	
				txtField.textField.setText("");
				// Incremented after the row is added, so the new table row and the new array row
				// share the old value of nr as their index.
				nr ++;
				
				wasEdit = true;
			}
		});
		
		deleteButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// A negative index means no row is selected, and the button then does nothing.
				int i = myTable.table.getSelectedRow();
				if (i >= 0)
				{
					myTable.model.removeRow(i);
					// Runs after the model row is removed so that both sides lose the same index
					// and stay aligned.
					deleteRow(i);
					// After deleteRow, nr has already dropped by one. With 5 rows, deleting index
					// 4 leaves nr at 4, so row 3, the new last row, is selected. Deleting index 1
					// selects index 1, which now holds the row that used to be at index 2.
					if (myTable.table.getRowCount() > 0)
						if (i >= nr)
							myTable.table.setRowSelectionInterval(nr-1, nr-1);
							else myTable.table.setRowSelectionInterval(i, i);
					wasEdit = true;
				}
			}
		});
		
		bottomPanel = new JPanel();
		// Four stacked rows, filled in the order the group boxes are added below: new experience,
		// its operations, goodness and goodness operations.
		bottomPanel.setLayout(new GridLayout(4,1));
			inputPanel = new JPanel();
					
			txtField = new TxtField("Skill name", TxtField.TOP, 10);	
				inputPanel.add(txtField);		
			weiths[0] = "< 0.5 years"; weiths[1] = "0.5-2 years"; weiths[2] = "> 2 years";
			shortTermField = new Field(weiths[0], Field.TOP, 0.0, 0.0, 10.0, 1.0);
			midTermField = new Field(weiths[1], Field.TOP, 0.0, 0.0, 10.0, 1.0);
			longTermField = new Field(weiths[2], Field.TOP, 0.0, 0.0, 10.0, 1.0);
			
			// Starts checked, so the term fields are ignored until the box is cleared.
			checkBox = new JCheckBox("Random", true);
				inputPanel.add(shortTermField);	
				inputPanel.add(midTermField);	
				inputPanel.add(longTermField);	
				operationsPanel = new JPanel();
				operationsPanel.add(checkBox);
				operationsPanel.add(addButton);
				operationsPanel.add(deleteButton);
		GridLayout inputLayout = new GridLayout(1,4);
		inputLayout.setHgap(10);
		inputLayout.setVgap(30);
		inputPanel.setLayout(inputLayout);
		bottomPanel.add(new GroupBox("New experience", inputPanel, false));
		bottomPanel.add(new GroupBox("New experience operations", operationsPanel, false));
		
		tablePanel.setLayout(new GridLayout(1,1));
		myTable = new MyTable();
			myTable.setOpaque(true);
			tablePanel.add(myTable);
		bottomPanel.add(new GroupBox("Goodness", goodnessPanel, false));
		bottomPanel.add(new GroupBox("Goodness operations", goodnessButtonPanel, false));
		
		setLayout(new BorderLayout());
		add(new GroupBox("Avarage, Dispersion & Weights", tablePanel, true), BorderLayout.CENTER);
		add(bottomPanel, BorderLayout.SOUTH);
		
	}
	
	/**
	 * Copies column 0 of the first nr rows into a new array of length nr, which is empty when no
	 * rows exist.
	 */
	public double[] getAverages()
	{
		double[] values = new double[nr];
		for (int i = 0; i < nr; i++)
				values[i] = duomenys[i][0];
		return values;
	}
	
	public double[] getDispersions()
	{
		double[] values = new double[nr];
		for (int i = 0; i < nr; i++)
				values[i] = duomenys[i][1];
		return values;
	}
	
	/**
	 * Returns an nr by 3 array holding the short, mid and long weights of each live row.
	 */
	public double[][] getWeiths()
	{
		double[][] doubleMass = new double[nr][3];
		for (int i = 0; i < nr; i++)
			{
				doubleMass[i][0] = duomenys[i][2];
				doubleMass[i][1] = duomenys[i][3];
				doubleMass[i][2] = duomenys[i][4];
			}
	return doubleMass;
	}
	
	/**
	 * Holds only the average and dispersion fields; the other goodness fields are read through
	 * their own getters.
	 */
	public double[] getGoodness()
	{
		double[] doubleMass = new double[2];
		
		doubleMass[0] = averageField.getValue();
		doubleMass[1] = dispersionField.getValue();
		
	return doubleMass;
	}
    
	/**
	 * Shifts every row after sk down by one. The last pass copies index nr, just past the live
	 * rows, into the last live position, which then falls out of range when nr is decremented.
	 */
	private void deleteRow(int sk)
	{

		for(int i = sk; i < nr; i++)
			{	
				duomenysText[i] = duomenysText[i+1];
				duomenys[i][0] = duomenys[i+1][0];
				duomenys[i][1] = duomenys[i+1][1];
				duomenys[i][2] = duomenys[i+1][2];
				duomenys[i][3] = duomenys[i+1][3];
				duomenys[i][4] = duomenys[i+1][4];
			}
		nr--;
	}

	// Random value rounded to two decimals and clamped to [min, max]
	private double generator(double min, double max)
	{
		// A new Random is created on every call.
		Random random = new Random();
		double value = 0;

		// Before clamping the value lies between min+0.01 and max+0.01. For min 3, max 10 and
		// nextDouble 0.5 this gives 6.51; only draws above about 0.999 are clamped to 10.
		value = 0.01 + min + random.nextDouble() * (max - min);
				 
		// Rounds to two decimals: 6.514 becomes 651.4, rounds to 651 and returns as 6.51.
		value = Math.round(value * 100.0) / 100.0; 
		
		if (value < min) value = min;
		if (value > max) value = max;

		return value;
	}

	public double getWaitCost() {
		return waitCostField.getValue();
	}

	/**
	 * Returns the value of the divorce cost field.
	 */
	public double getSackCost() {
		return divorceCostField.getValue();
	}

	public int getNr() {
		return nr;
	}
	
	/**
	 * Changes only the count; the arrays and the table rows are left as they are.
	 */
	public void setNr(int nr) {
		this.nr = nr;
	}
	
	public double getTrend() {
		return trendField.getValue();
	}

	public double getPrecision() {
		return precisionField.getValue();
	}
	
	public boolean getWasEdit() {
		return wasEdit;
	}
	
	/**
	 * Lets a caller clear the flag after it has used the current rows.
	 */
	public void setWasEdit(boolean wasEdit) {
		this.wasEdit = wasEdit;
	}
}
