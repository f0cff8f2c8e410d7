/*
 * Shows calculation results as text. Each press of Calculate clears the read-only text area,
 * builds a new Calculations from the current Parameters getters and the employee data, runs
 * calculate, then writes the counts, the best and chosen employees, and the experience range of
 * the best employee for each skill. The same Calculations object is then handed to
 * graphResults.setData.
 */
package src;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextResults extends JPanel {
	
	private JPanel resultPanel;
	private JPanel executionPanel;
	private JButton button;
	private JTextArea textArea = new JTextArea();
	private JScrollPane scrollPane;
	private Calculations calculations;
	
	public TextResults (final Parameters parameters, final Employees employees, final GraphResults graphResults)
	{
		textArea.setEditable(false);
		
		resultPanel = new JPanel();
		resultPanel.setLayout(new BorderLayout());
			scrollPane = new JScrollPane(textArea);
		resultPanel.add(scrollPane,BorderLayout.CENTER);
			button = new JButton("Calculate");
		executionPanel = new JPanel();
		executionPanel.setLayout(new FlowLayout());
		executionPanel.add(button);
			
		
		
		
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

			textArea.setText("");
			// Built again on every press, so edits made in Parameters since the last run are used.
			calculations = new Calculations(	parameters.getNr(),
												parameters.getAverages(),
												parameters.getDispersions(),
												parameters.getWeiths(),
												parameters.getGoodness(),
												employees.getData(),
												parameters.getWaitCost(),
												parameters.getSackCost(),
												parameters.getTrend(),
												parameters.getPrecision());
			
			calculations.calculate();
			
			
		textArea.append("Total employees:  " + calculations.getEmployNum() + "\n");
		textArea.append("\nPrecision:  " + calculations.getPrecision() + "\n");
		
		// Employee indexes are zero-based inside Calculations and are shown with 1 added, so index
		// 0 prints as 1.
		textArea.append("\nBest employee:  " + (calculations.getBest() + 1) + "\n");
		textArea.append("\tGoodness: " + calculations.getGoodness()[calculations.getBest()] + "\n");
		textArea.append("\tImpression: " + calculations.getImpression()[calculations.getBest()] + "\n");
		textArea.append("\nChoosed employees: " + calculations.getAllChoosedNum() + "\n");
		for (int i = 0; i < calculations.getAllChoosedNum(); i++)
			{
		textArea.append("\tNr." + (calculations.getChoosedEmployees()[i] + 1) + "\n");
		textArea.append("\t\tGoodness: " + calculations.getGoodness()[calculations.getChoosedEmployees()[i]] + "\n");
		textArea.append("\t\tImpression: " + calculations.getImpression()[calculations.getChoosedEmployees()[i]] + "\n");
			}

		textArea.append("\nParameters of best employee:\n");

		for (int i = 0; i < parameters.getNr(); i++)
			{
		// The employee data is indexed by skill and then by employee; the stored value picks one
		// of the three range labels in weiths, so it must lie between 0 and 2.
		textArea.append("\t\t" + parameters.duomenysText[i] + "\t-\t" + parameters.weiths[employees.getData()[i][calculations.getBest()]] + "\n");
			}
			
			// Runs after the text is written and receives the same results that were printed.
			graphResults.setData(calculations);

			}
		});	

		setLayout(new BorderLayout());
		add(new GroupBox("Text result", resultPanel, false), BorderLayout.CENTER);
		add(new GroupBox("Execution", executionPanel, false), BorderLayout.SOUTH);
		
	}
	public JTextArea getResultArea() {
		return textArea;
	}
	
}
